package northern.captain.seabattle.scores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.UserRegistry;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.match.result.ChallengeBaseScreen;
import northern.captain.seabattle.match.result.ResultScreensTest;
import northern.captain.seabattle.online.data.ScoreEntry;
import northern.captain.seabattle.view.Screen;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.server.GameServer;
import northern.captain.update.Toast;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens talking to the game server's stand-in through the network client. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	ScreenManager manager;
	GameState state;
	GameServer server;

	@Before
	public void setUp() throws Exception {
		SkinCacheTest.loadSkin();
		state = new GameState();
		new TestGame() {{ instance = this; this.state = OnlineTest.this.state; session = state.session; }};
		AppState.handler = new Handler(Looper.getMainLooper(), m -> {
			Toast.getInstance().show(m.arg1, m.obj.toString(), m.arg2);
			return true;
		});
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		ChallengeBaseScreen.lastRivalName = null;
		manager = new ScreenManager();
		MenuController.register(manager, state);
		manager.register(1, new Screen(manager, state) {});
		manager.show(1);
		server = GameServer.start(0);
		point(server.getPort());
	}

	public static void point(int port) {
		AppState.application.getSharedPreferences("settings", 0).edit()
				.putString("server", InetAddress.getLoopbackAddress().getHostName() + ":" + port).commit();
	}

	@After
	public void tearDown() throws Exception {
		stop(server);
	}

	/** Stops the server and waits for the client to drop its connection. */
	public static void stop(GameServer server) throws Exception {
		server.stop();
		for (int i = 0; i < 200 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("net-read")); i++)
			Thread.sleep(10);
	}

	/** Runs the main looper until the condition holds. */
	public static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static String texts(e group) {
		StringBuilder all = new StringBuilder();
		for (b_2 child : group.getChildren())
			all.append(child instanceof f ? ((f) child).getText() + "|" : child instanceof e ? texts((e) child) : "");
		return all.toString();
	}

	void addRow(String name, int points, int stars) {
		ScoreEntry row = new ScoreEntry();
		row.type = 1;
		row.name = name;
		row.points = points;
		row.stars = stars;
		state.session.records.hiscoreTable().getRows().add(row);
	}

	@Test
	public void onlineToggleShowsServerRows() throws Exception {
		HiscoreScreen hiscores = (HiscoreScreen) manager.getScreen(78);
		addRow("Ann", 40, 3);
		addRow("Bob", 90, 5);
		manager.showScreen(78);
		ResultScreensTest.tap("scoretype");
		await(() -> hiscores.mode == 2);
		for (int i = 0; i < 3; i++)
			hiscores.update(0.5f);
		assertEquals("Bob", hiscores.rows.get(0).name);
		assertEquals(5, hiscores.rows.get(0).stars);
		assertEquals("Ann", hiscores.rows.get(1).name);
		assertEquals(1, hiscores.scoreType);
		assertTrue(texts(GameEngine.stage.layers).contains("Stars"));
	}

	@Test
	public void unreachableServerTellsTheUser() throws Exception {
		HiscoreScreen hiscores = (HiscoreScreen) manager.getScreen(78);
		manager.showScreen(78);
		server.stop();
		point(server.getPort());
		ResultScreensTest.tap("scoretype");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertEquals(0, hiscores.scoreType);
	}

	@Test
	public void pushedChallengeAskedAndAccepted() throws Exception {
		UserProfile me = (UserProfile) UserRegistry.instance().get(state.userKey);
		state.session.setMode(2);
		manager.register(72, manager.getScreen(79));
		manager.show(79);
		await(() -> server.received.size() == 1);
		assertEquals("edit", server.received.get(0).getJSONObject("data").getString("tp"));
		long usid = server.challenge(new JSONObject().put("name", "Ann").put("reg", "Oslo"), "play?");
		await(() -> texts(GameEngine.stage.layers).contains("Ann, Oslo: play?"));
		ResultScreensTest.tap("but_ok");
		await(() -> manager.currentScreenId() == 13);
		JSONObject answer = server.received.get(1).getJSONObject("data");
		assertEquals("uanswer", answer.getString("type"));
		assertEquals(usid, answer.getLong("usid"));
		assertEquals(me.name, answer.getJSONObject("u").getString("name"));
	}
}
