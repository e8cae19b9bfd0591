package northern.captain.seabattle.engine.skin;

import app.zentalio.mini.android.SkinLoader;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.ResourceLoader;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.ResourceManager;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.game.res.GameResources;
import org.robolectric.RuntimeEnvironment;

/** The skin as the game loads it, for the tests that build screens on TestGame; its rules are tested in the launched app (mini2.StartTest). */
public class SkinCacheTest {
	/** Loads the app's skin as the game does: loadSkin queues its files, loadFonts takes them. */
	public static SkinCache loadSkin() {
		AppState.application = RuntimeEnvironment.getApplication();
		Assets.manager = new ResourceManager();
		new GameEngine();
		GameResources.loader = new ResourceLoader();
		new TestGame() {{ instance = this; }};
		SkinCache.instance = new SkinLoader();
		SkinCache.instance.loadSkin();
		SkinCache.instance.loadFonts();
		return SkinCache.instance;
	}
}
