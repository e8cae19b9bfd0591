package northern.captain.seabattle;

/**
 * Singletons shared by the whole game.
 */
public final class GameGlobals {

	public static GameEngine engine = new GameEngine();

	// Store ([14/14])
	/** Encodes the order data sent to the game server. */
	public static northern.captain.update.TextCodec encoder = new northern.captain.update.TextCodec();
}
