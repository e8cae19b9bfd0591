package northern.captain.seabattle;

/**
 * Singletons shared by the whole game.
 */
public final class GameGlobals {

	public static GameEngine engine = new GameEngine();

	// Store ([14/14])
	/** Encodes the order data sent to the game server. */
	public static northern.captain.update.TextCodec encoder = new northern.captain.update.TextCodec();

	// Start ([12/14])
	/** The game's clock: GameThread runs it, each tick advances the game (20 ms; 3600 while suspended). */
	public static northern.captain.seabattle.game.TimedTask timer =
		new northern.captain.seabattle.game.TimedTask(20, () -> Game.getInstance().advanceTick());
}
