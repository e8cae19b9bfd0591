/*
 * Loads the skin and fonts of the shared skin cache. load posts both steps to the engine loop,
 * while the instance methods forward to the cache's atlas loading.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.engine.skin.SkinCache;
import com.badlogic.gdx.Gdx;

/** Loads the game's own resources along with the skin (Game.getAssetLoader()). */
public class ResourceLoader {

	/** Loads the skin and the game's resources on the engine loop, once the start has made the engine. */
	public static void load() {
		// postRunnable queues the work for the engine's render thread, so load returns before
		// anything is loaded.
		Gdx.app.postRunnable(() -> {
			// Skin before fonts: on that thread the two calls run in this order.
			SkinCache.instance.loadSkin();
			SkinCache.instance.loadFonts();
		});
	}

	/** Queues the common atlas with the skin's files. */
	public void loadSkin() {
		SkinCache.instance.loadAtlas();
	}

	/** Takes the loaded common atlas once the skin's files are loaded. */
	public void loadFonts() {
		SkinCache.instance.loadMainAtlas();
	}
}
