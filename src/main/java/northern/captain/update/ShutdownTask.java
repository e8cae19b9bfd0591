package northern.captain.update;

import com.badlogic.gdx.g_2;

/**
 * Calls g_2.a.e(), the last step when no known hash matched.
 */
final class ShutdownTask implements Runnable {
    final PostWrapUpTask outer;

    ShutdownTask(PostWrapUpTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.e();
    }
}
