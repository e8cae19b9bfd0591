/*
 * Static alias for the game's stage, so the result screens and the engine share one stage object.
 */
package northern.captain.seabattle.gfx;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.game.Stage;

/**
 * The display as the result screens reach it: the game's stage.
 */
public final class Display {
    public static final Stage stage = GameEngine.stage;
}
