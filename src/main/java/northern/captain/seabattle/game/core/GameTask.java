/*
 * Adapts a Runnable to the update Task interface; run only queues the work on the engine loop.
 */
package northern.captain.seabattle.game.core;

import com.badlogic.gdx.Gdx;

import northern.captain.update.Task;

/**
 * A task of the game: its work runs on the engine loop.
 */
public class GameTask implements Task {
    private final Runnable work;

    public GameTask(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        Gdx.app.postRunnable(work);
    }
}
