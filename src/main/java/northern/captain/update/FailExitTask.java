package northern.captain.update;

import com.badlogic.gdx.Gdx;

/**
 * Calls Gdx.app.exit(), the final step when SHA-1 is unavailable.
 */
final class FailExitTask implements Runnable {
    final PostFailTask outer;

    FailExitTask(PostFailTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.exit();
    }
}
