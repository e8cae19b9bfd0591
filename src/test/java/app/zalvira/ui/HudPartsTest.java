package app.zalvira.ui;

import static org.junit.Assert.*;

import app.zentalio.mini.ObjectFactory;
import app.zentalio.mini.options.FavoritesOption;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.Settings;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.hud.Icon;
import northern.captain.seabattle.hud.SimpleIcon;
import northern.captain.seabattle.hud.WindowContext;
import northern.captain.update.Storage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The object factory's icons, the chat panel and the favourites option. */
@RunWith(RobolectricTestRunner.class)
public class HudPartsTest {
	Settings settings;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		new TestGame() {{ instance = this; state = new GameState(); }};
		settings = new Settings();
		settings.loadState(new Storage(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)));
		GameEngine.stage.layers.getChildren().clear();
		GameEngine.sceneRoot.stage.d();
	}

	static b_2 named(e group, String name) {
		for (b_2 child : group.getChildren()) {
			if (name.equals(child.getName()))
				return child;
			b_2 found = child instanceof e ? named((e) child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static String notice() {
		return ((f) named(GameEngine.stage.layers, "title")).getText().toString();
	}

	@Test
	public void factoryGivesSimpleIconInModeZeroAndIconOtherwise() {
		assertTrue(new ObjectFactory().newIcon("i") instanceof SimpleIcon);
		Game.getInstance().getServices().settings.playMode = 2;
		Icon icon = new ObjectFactory().newIcon("i");
		assertFalse(icon instanceof SimpleIcon);
	}

	@Test
	public void chatOpensWhenAvailableElseTheNoChatNotice() {
		WindowContext cx = new WindowContext();
		cx.builder = new Hud();
		cx.skin = SkinCache.instance.getAtlas();
		ChatDialog chat = new ChatDialog("chat");
		chat.build(Game.getInstance(), cx);
		chat.onAction();
		assertEquals(1, GameEngine.sceneRoot.stage.getChildren().size());
		assertNull(named(GameEngine.stage.layers, "title"));

		settings.toggleChat();
		chat.build(Game.getInstance(), cx);
		chat.onAction();
		assertEquals("Chat is in the full version", notice());
	}

	@Test
	public void favoritesOptionSetsFlagSevenAndOpensItsNotice() {
		assertFalse(new FavoritesOption("fav").onSelected(null, 0));
		assertEquals("Favourites are in the full version", notice());
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getBoolean("flag7", false));
	}
}
