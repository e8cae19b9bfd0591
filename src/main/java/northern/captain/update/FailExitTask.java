package northern.captain.update;

import com.badlogic.gdx.g_2;

/**
 * Calls g_2.a.e(), the final step when SHA-1 is unavailable.
 */
final class FailExitTask implements Runnable {
    final PostFailTask outer;

    FailExitTask(PostFailTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.e();
    }
}
