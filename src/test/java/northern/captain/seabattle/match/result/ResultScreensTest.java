package northern.captain.seabattle.match.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.time.Duration;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.model.Rank;
import northern.captain.seabattle.field.model.Reward;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.scores.MenuController;
import northern.captain.seabattle.view.Screen;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.update.NetManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen shown by its manager (79), the hiscores (78, 5) and the menu (13) registered beside it. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
	ScreenManager manager;
	GameState state;
	VictoryScreen victory;
	Screen back;
	static ServerSocket server;
	static Socket socket;
	static BufferedReader in;

	@Before
	public void setUp() throws Exception {
		SkinCacheTest.loadSkin();
		state = new GameState();
		new TestGame() {{ instance = this; this.state = ResultScreensTest.this.state; session = state.session; }};
		AppState.handler = new Handler(Looper.getMainLooper());
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		ChallengeBaseScreen.lastRivalName = null;
		manager = new ScreenManager();
		MenuController.register(manager, state);
		back = new Screen(manager, state) {};
		manager.register(1, back);
		victory = (VictoryScreen) manager.getScreen(79);
		openServer();
	}

	/** The game server's end: each test's messages come on one connection. */
	public static void openServer() throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		server.setSoTimeout(3000);
		AppState.application.getSharedPreferences("settings", 0).edit()
				.putString("server", InetAddress.getLoopbackAddress().getHostName() + ":" + server.getLocalPort()).commit();
		in = null;
	}

	/** Closes the server's end and waits for the client to drop its connection. */
	@After
	public void closeServer() throws Exception {
		server.close();
		if (socket != null)
			socket.close();
		socket = null;
		for (int i = 0; i < 200 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("net-read")); i++)
			Thread.sleep(10);
	}

	/** The next message sent: its data, under its type. */
	public static JSONObject sent() throws Exception {
		if (in == null) {
			socket = server.accept();
			socket.setSoTimeout(3000);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		}
		JSONObject line = new JSONObject(in.readLine());
		assertEquals(line.getString("type"), line.getJSONObject("data").getString("type"));
		return line.getJSONObject("data");
	}

	/** A won match: the player (Russia) placed fifth against a rival of a long name. */
	void win(int place) throws Exception {
		UserProfile me = new UserProfile("me");
		me.fromJson(new JSONObject("{cn:1,cc:50,st:7,dst:2,gm:10,wn:6}"));
		UserProfile rival = new UserProfile("Bartholomew the Second");
		rival.fromJson(new JSONObject("{reg:'Lisbon'}"));
		Score score = new Score();
		score.points = 120;
		score.seconds = 187;
		state.session.player = new Participant(me, score);
		state.session.opponent = new Participant(rival, new Score());
		state.session.rank = new Rank(place);
		state.reward = new Reward(50, 0);
		manager.show(79);
	}

	static float[] find(e group, String name, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			if (name.equals(child.getName()))
				return new float[] {cx + child.l() / 2, cy + child.m() / 2};
			float[] at = child instanceof e ? find((e) child, name, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	static String text(e group, String name) {
		for (b_2 child : group.getChildren()) {
			if (name.equals(child.getName()))
				return ((f) child).getText().toString();
			String t = child instanceof e ? text((e) child, name) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	public static void tap(String name) {
		float[] at = find(GameEngine.stage.layers, name, 0, 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchDown, at[0], at[1], 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchUp, at[0], at[1], 0);
		for (int i = 0; i < 10; i++)
			GameEngine.stage.layers.a(0.5f);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wonMatchLabels() throws Exception {
		win(4);
		e stage = GameEngine.stage.layers;
		assertEquals("=50", text(stage, "coins_val"));
		assertEquals("=7", text(stage, "stars_val"));
		assertEquals("120", text(stage, "score_val"));
		assertEquals("#5", text(stage, "top_val"));
		assertEquals("Bartholomew the Secon...", text(stage, "user_val"));
		assertEquals("3:07", text(stage, "time_val"));
		assertEquals("10", text(stage, "games_val"));
		assertEquals("6", text(stage, "wins_val"));
		assertEquals("+50", text(stage, "dcoins_val"));
		assertEquals("+2", text(stage, "dstars_val"));
		assertNotNull(find(stage, "medal_ru", 0, 0));
		assertNull(state.session.board);
	}

	@Test
	public void unrankedLossShowsDashAndNegativeCoins() throws Exception {
		win(-1);
		state.reward = new Reward(0, 20);
		manager.refresh();
		assertEquals("--", text(GameEngine.stage.layers, "top_val"));
		assertEquals("-20", text(GameEngine.stage.layers, "dcoins_val"));
	}

	@Test
	public void continueGoesToHiscoresWhenRanked() throws Exception {
		win(0);
		tap("medal_ru");
		assertSame(manager.getScreen(5), manager.getCurrent());
		assertNull(find(GameEngine.stage.layers, "medal_ru", 0, 0));
		assertEquals(128, state.pendingMode);
		assertEquals(128, Game.getInstance().getSession().launchMode);
	}

	@Test
	public void continueGoesBackWhenUnranked() throws Exception {
		win(-1);
		tap("medal_ru");
		assertSame(back, manager.getCurrent());
		assertEquals(1, manager.currentScreenId());
	}

	@Test
	public void savedOrOkRepliesMoveOn() throws Exception {
		win(0);
		assertFalse(victory.handleServerMessage(new JSONObject("{type:'umarker'}")));
		assertFalse(victory.handleServerMessage(new JSONObject()));
		assertSame(victory, manager.getCurrent());
		NetManager.getInstance().getClient().receive(new JSONObject("{type:'usaved'}"));
		assertEquals(13, manager.currentScreenId());
		state.pendingMode = 5;
		assertTrue(victory.handleServerMessage(new JSONObject("{type:'uok'}")));
		assertEquals(0, state.pendingMode);
	}

	static JSONObject challenge(String rival, long usid) throws Exception {
		return new JSONObject().put("usid", usid).put("u", new JSONObject().put("name", rival))
				.put("msg", new JSONObject().put("t", "hi"));
	}

	@Test
	public void oneDialogPerRival() throws Exception {
		state.session.setMode(2);
		int before = GameEngine.stage.layers.getChildren().size();
		victory.onChallengeReceived(challenge("Ann", 7));
		victory.onChallengeReceived(challenge("Ann", 8));
		assertEquals(before + 1, GameEngine.stage.layers.getChildren().size());
		assertEquals(7, ChallengeBaseScreen.lastRequestId);
		victory.onChallengeReceived(challenge("Bob", 9));
		assertEquals(before + 2, GameEngine.stage.layers.getChildren().size());
	}

	@Test
	public void acceptAndRejectSendAnswers() throws Exception {
		state.session.setMode(2);
		victory.onChallengeReceived(challenge("Ann", 7));
		tap("but_ok");
		JSONObject answer = sent();
		assertEquals("uanswer", answer.getString("type"));
		assertTrue(answer.getBoolean("ans"));
		assertEquals(7, answer.getLong("usid"));
		victory.onChallengeReceived(challenge("Bob", 9));
		tap("but_can");
		answer = sent();
		assertFalse(answer.getBoolean("ans"));
		assertEquals(9, answer.getLong("usid"));
		assertNull(find(GameEngine.stage.layers, "but_can", 0, 0));
	}

	@Test
	public void pollingStopsAfter31Ticks() throws Exception {
		state.session.setMode(2);
		victory.pollChallenge();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(400));
		for (int i = 0; i < 31; i++)
			assertEquals("edit", sent().getString("tp"));
		assertEquals(0, victory.pollCount);
		Thread.sleep(100);
		assertFalse(in.ready());
	}

	@Test(expected = SocketTimeoutException.class)
	public void noPollingOutsideMode2() throws Exception {
		state.session.setMode(0);
		victory.pollChallenge();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		sent();
	}
}
