package app.battle.ui;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.PlatformRegistry;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.AutoShooter;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.match.result.ResultScreensTest;
import northern.captain.seabattle.scores.OnlineTest;
import northern.captain.seabattle.view.Screen;
import northern.captain.server.GameServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web game against the game server's stand-in: the menu's web button and the battle's web dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {
	GameState state;
	GameServer server;

	@Before
	public void setUp() throws Exception {
		SkinCacheTest.loadSkin();
		final GameState s = state = new GameState();
		new TestGame() {
			{ instance = this; state = s; session = s.session; }
			public Shooter createPolicy() { return new AutoShooter(); }
		};
		AppState.handler = new Handler(Looper.getMainLooper());
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		GameEngine.sceneRoot.stage.d();
		GameEngine.stage.a(GameEngine.sceneRoot.stage);
		server = GameServer.start(0);
		OnlineTest.point(server.getPort());
	}

	@After
	public void tearDown() throws Exception {
		OnlineTest.stop(server);
	}

	@Test
	public void webButtonOpensAConnectedWebSession() throws Exception {
		northern.captain.seabattle.flow.ScreenHost host = new northern.captain.seabattle.flow.ScreenHost();
		host.register(71, new MainMenuScreen(host));
		Screen setup = new Screen(host, state) {};
		host.register(1, setup);
		host.showScreen(71);
		state.session.playerName = "Ann";
		ResultScreensTest.tap("but_web_en");
		assertEquals(2, state.session.getMode());
		assertTrue(state.session.connected);
		OnlineTest.await(() -> state.webSession != null);
		assertEquals("Ann", ((JSONObject) state.webSession).getString("name"));
		assertEquals("connect", server.received.get(0).getString("type"));
		assertSame(setup, host.getCurrent());
	}

	@Test
	public void retryInTheWebDialogSendsSelfAndDropsTheSession() throws Exception {
		PlatformRegistry.register(new PlatformRegistry() {{ levelIndexes = new int[] {0, 1, 6}; }});
		ScreenHost host = new ScreenHost();
		BattleScreen battle = new BattleScreen(host, state);
		host.register(74, battle);
		state.myField = Game.createField("myfield", new FieldView(host));
		state.webSession = new JSONObject();
		host.show(74);
		battle.dialog.show();
		GameEngine.stage.layers.a(new com.badlogic.gdx.graphics.g2d.SpriteBatch(), 1f);
		ResultScreensTest.tap("webplayRandomLbl");
		assertNull(state.webSession);
		assertSame(battle.connectingDialog, battle.dialog);
		assertSame(battle, host.getCurrent());
		assertTrue(battle.active);
		OnlineTest.await(() -> server.received.size() == 1);
		JSONObject sent = server.received.get(0);
		assertEquals("command", sent.getString("type"));
		assertEquals(5, sent.getJSONObject("data").getInt("id"));
		assertEquals("self", sent.getJSONObject("data").getString("to"));
	}
}
