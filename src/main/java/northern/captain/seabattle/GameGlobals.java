package northern.captain.seabattle;

/**
 * Singletons shared by the whole game.
 */
public final class GameGlobals {

	public static GameEngine engine = new GameEngine();
}
