package northern.captain.update;

import com.badlogic.gdx.Gdx;

/**
 * Calls Gdx.app.exit(), the last step when no known hash matched.
 */
final class ShutdownTask implements Runnable {
    final PostWrapUpTask outer;

    ShutdownTask(PostWrapUpTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.exit();
    }
}
