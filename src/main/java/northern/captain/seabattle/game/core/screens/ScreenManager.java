/*
 * Singleton that resets the stage to just the HUD root and measures frame time; init has to run
 * before nextFrame gives sensible deltas.
 */
package northern.captain.seabattle.game.core.screens;

import northern.captain.seabattle.game.GameEngine;

/** The screens' stage and frame clock: the time each frame of the engine loop acts. */
public class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    private long lastFrame;

    public static ScreenManager getInstance() {
        return instance;
    }

    /** The stage starts anew, holding only the windows' root, emptied; the clock starts now. */
    public void init() {
        // Every actor is removed, including any earlier HUD root.
        GameEngine.stage.layers.getChildren().clear();
        GameEngine.sceneRoot.stage.clear();
        // Added again after the clearing, so the windows stay on the stage, at the bottom of the
        // new stack.
        GameEngine.stage.addActor(GameEngine.sceneRoot.stage);
        lastFrame = GameEngine.now();
    }

    /** Seconds since the last frame. */
    public float nextFrame() {
        long now = GameEngine.now();
        // 1500 ms between frames gives 1.5.
        float delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        return delta;
    }
}
