package northern.captain.seabattle;

/**
 * The one game of the app; GameApp is its only subclass. All code reaches it through
 * getInstance(), get() or instance().
 */
public abstract class Game {
	protected static Game instance;

	public static Game getInstance() {
		return instance;
	}

	public static Game get() {
		return instance;
	}

	public static Game instance() {
		return instance;
	}
}
