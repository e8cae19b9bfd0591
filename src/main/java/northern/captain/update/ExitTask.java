package northern.captain.update;

import com.badlogic.gdx.Gdx;

/**
 * Calls Gdx.app.exit(), the final step after a certificate read failure.
 */
final class ExitTask implements Runnable {
    final PostExitTask outer;

    ExitTask(PostExitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.exit();
    }
}
