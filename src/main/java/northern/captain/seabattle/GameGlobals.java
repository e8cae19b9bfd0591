/*
 * Static holders created when the class loads: the engine, the encoder, and the clock that passes
 * each tick to the current Game.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.game.TimedTask;
import northern.captain.update.TextCodec;

/**
 * Singletons shared by the whole game.
 */
public final class GameGlobals {

	public static GameEngine engine = new GameEngine();

	/** Encodes the order data sent to the game server. */
	public static TextCodec encoder = new TextCodec();

	/** The game's clock: GameThread runs it, each tick advances the game (20 ms; 3600 while suspended). */
	public static TimedTask timer =
		new TimedTask(20, () -> Game.getInstance().advanceTick());
}
