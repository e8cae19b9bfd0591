package northern.captain.seabattle;

import northern.captain.seabattle.game.res.GameResources;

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

	// Skin ([2/14])
	/** The loader of the game's own resources, which SkinCache runs along with the skin. */
	public ResourceLoader getAssetLoader() {
		return GameResources.loader;
	}
}
