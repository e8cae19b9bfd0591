package northern.captain.seabattle.game.core.screens;

import northern.captain.seabattle.game.GameEngine;

/** The screens' frame clock: the time each frame of the engine loop acts. */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    private long lastFrame;

    public static ScreenManager getInstance() {
        return instance;
    }

    /** The clock starts now. */
    public void init() {
        lastFrame = GameEngine.now();
    }

    /** Seconds since the last frame. */
    public float nextFrame() {
        long now = GameEngine.now();
        float delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        return delta;
    }
}
