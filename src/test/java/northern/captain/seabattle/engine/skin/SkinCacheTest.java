package northern.captain.seabattle.engine.skin;

import static org.junit.Assert.*;

import app.zentalio.mini.android.SkinLoader;
import com.badlogic.gdx.graphics.b;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.ResourceLoader;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.ResourceManager;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.game.res.GameResources;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SkinCacheTest {
	SkinCache skin;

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

	@Before
	public void setUp() {
		skin = loadSkin();
	}

	@Test
	public void localizeGivesTextOrKey() {
		assertEquals("Frigate", skin.localize("shpFrigate"));
		assertEquals("noSuchKey", skin.localize("noSuchKey"));
		assertNull(skin.localize(null));
	}

	@Test
	public void escapedNewlineBecomesLineBreak() {
		assertEquals("A rival asks\nfor a battle", skin.localize("webRivalAskToPlayTitle"));
	}

	@Test
	@Config(qualifiers = "ru")
	public void deviceLanguageTextsOverrideSkinTexts() {
		assertEquals("Фрегат", skin.localize("shpFrigate"));
		assertEquals("Соперник зовёт\nна бой", skin.localize("webRivalAskToPlayTitle"));
	}

	@Test
	public void colorsByHexAndByName() {
		assertColor(1, 0, 0, 1, skin.getColor("#ff0000"));
		assertColor(1, 215 / 255f, 0, 1, skin.getColor("title"));
		assertNull(skin.getColor("noSuchColor"));
	}

	static void assertColor(float r, float g, float bl, float a, b c) {
		assertArrayEquals(new float[] {r, g, bl, a}, new float[] {c.p, c.q, c.r, c.s}, 1e-6f);
	}

	@Test
	public void fontsAndAtlasAreLoaded() {
		assertNotNull(skin.getFont());
		assertNotNull(skin.findFont(""));
		assertNotSame(skin.getFont(), skin.findFont(""));
		assertNotNull(skin.getAtlas().a("semidark"));
		assertEquals(1, skin.getColorData().getInt("need_scale"));
	}
}
