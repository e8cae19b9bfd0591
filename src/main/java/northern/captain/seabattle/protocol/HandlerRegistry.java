/*
 * Adds only a pause flag to ScreenHost: pause and resume set and clear it, and isPaused reports
 * it; nothing here checks it, so callers must consult isPaused.
 */
package northern.captain.seabattle.protocol;

import northern.captain.seabattle.flow.ScreenHost;

/**
 * The handlers of the game's screens, each under its id; GameSetup makes it and registers them.
 * It is the game's engine, showing them. While paused (the game suspended) the frames don't act.
 */
public class HandlerRegistry extends ScreenHost {
    private boolean paused;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
