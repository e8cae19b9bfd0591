package northern.captain.update;

import com.badlogic.gdx.g_2;

/**
 * Calls g_2.a.e(), the final step after a certificate read failure.
 */
final class ExitTask implements Runnable {
    final PostExitTask outer;

    ExitTask(PostExitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.e();
    }
}
