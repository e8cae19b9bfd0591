package app.battle.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.util.List;
import java.util.function.Predicate;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.WebGame;
import northern.captain.seabattle.flow.ScreenHost;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.match.result.ResultScreensTest;
import northern.captain.seabattle.view.Screen;
import northern.captain.update.Toast;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main menu shown by its host (71), with a stand-in for the setup screen under 1. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	ScreenHost host;
	GameState state;
	MainMenuScreen menu;
	Screen setup;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		state = new GameState();
		new Game() {{ instance = this; this.state = MainMenuTest.this.state; session = state.session; }};
		AppState.handler = new Handler(Looper.getMainLooper(), m -> {
			Toast.getInstance().show(m.arg1, m.obj.toString(), m.arg2);
			return true;
		});
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		g_2.d.a(true);
		g_2.a.exited = false;
		host = new ScreenHost();
		menu = new MainMenuScreen(host);
		host.register(71, menu);
		setup = new Screen(host, state) {};
		host.register(1, setup);
		host.showScreen(71);
	}

	static float[] find(e group, Predicate<b_2> match, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			if (match.test(child))
				return new float[] {cx + child.l() / 2, cy + child.m() / 2};
			float[] at = child instanceof e ? find((e) child, match, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	static boolean shown(String name) {
		return find(GameEngine.stage.layers, a -> name.equals(a.getName()), 0, 0) != null;
	}

	@Test
	public void builtMenuHoldsItsButtons() {
		for (String name : new String[] {"gamelogo", "but_options", "but_and_en", "but_web_en"})
			assertTrue(name, shown(name));
	}

	@Test
	public void localButtonStartsLocalGameThenShowsScreenOneAfterTheAnimation() {
		float[] at = find(GameEngine.stage.layers, a -> "but_and_en".equals(a.getName()), 0, 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchDown, at[0], at[1], 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchUp, at[0], at[1], 0);
		assertEquals(0, state.session.getMode());
		assertEquals(0, state.session.game.kind);
		assertFalse(state.session.game instanceof WebGame);
		GameEngine.stage.layers.a(0.2f);
		assertSame(menu, host.getCurrent());
		for (int i = 0; i < 3; i++)
			GameEngine.stage.layers.a(0.2f);
		assertSame(setup, host.getCurrent());
	}

	@Test
	public void blockedWebButtonShowsToastAndStartsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ResultScreensTest.tap("but_web_en");
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertNull(state.session.game);
		assertSame(menu, host.getCurrent());
	}

	@Test
	public void webButtonConnectsAsTheSessionsPlayer() throws Exception {
		ResultScreensTest.openServer();
		try {
			state.session.playerName = "Ann";
			ResultScreensTest.tap("but_web_en");
			JSONObject sent = ResultScreensTest.sent();
			assertEquals("connect", sent.getString("type"));
			assertEquals("Ann", sent.getString("name"));
			assertTrue(state.session.game instanceof WebGame);
			assertEquals(2, state.settings.getMode());
			assertEquals(2, state.session.getMode());
			assertTrue(state.session.connected);
			assertSame(setup, host.getCurrent());
		} finally {
			new ResultScreensTest().closeServer();
		}
	}

	@Test
	public void emptyPlayerNameBecomesARival() {
		state.session.playerName = "";
		menu.startAndroidGame();
		assertTrue(state.session.playerName.matches("Rival\\d{3}"));
		state.session.playerName = "Ann";
		menu.startAndroidGame();
		assertEquals("Ann", state.session.playerName);
	}

	@Test
	public void footerAdvancesTheTrack() {
		float side = (float) (GameEngine.display.width * 140 / 320);
		float[] at = find(GameEngine.stage.layers, a -> a.getName() == null && a.l() == side && a.m() == side, 0, 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchDown, at[0], at[1], 0);
		List<String> stopped = g_2.d.stopped, played = g_2.d.played;
		int track = stopped.get(stopped.size() - 1).charAt(5) - '0';
		assertEquals("music" + (track + 1) % 3, played.get(played.size() - 1));
	}

	@Test
	public void backExitsOnlyAfterTheAnimation() {
		Game.getInstance().onBackPressed();
		GameEngine.stage.layers.a(0.2f);
		assertFalse(g_2.a.exited);
		for (int i = 0; i < 3; i++)
			GameEngine.stage.layers.a(0.2f);
		assertTrue(g_2.a.exited);
	}
}
