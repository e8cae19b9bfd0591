package northern.captain.seabattle.match.result;

import static northern.captain.seabattle.scores.OnlineTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.mini2.App;
import northern.captain.server.GameServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Challenges on the result screen of a web game won, through the game server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
	GameServer standIn;

	@Before
	public void setUp() throws Exception {
		standIn = GameServer.start(0);
		point(standIn.getPort());
		App.launch();
		App.tap("but_web_en");
		App.run(1000);
		App.tap("but_ok");
		win();
		await(() -> standIn.received.size() == 3);
		assertEquals("edit", sent(2).getString("tp"));
	}

	@After
	public void tearDown() throws Exception {
		App.exit();
		stop(standIn);
	}

	JSONObject sent(int index) throws Exception {
		return standIn.received.get(index).getJSONObject("data");
	}

	long challenge(String rival) throws Exception {
		long usid = standIn.challenge(new JSONObject().put("name", rival).put("reg", "Oslo"), "play?");
		await(() -> App.actor("but_ok") != null);
		return usid;
	}

	void assertAnswer(int index, long usid, boolean accepted) throws Exception {
		await(() -> standIn.received.size() > index);
		assertEquals("uanswer", sent(index).getString("type"));
		assertEquals(usid, sent(index).getLong("usid"));
		assertEquals(accepted, sent(index).getBoolean("ans"));
	}

	@Test
	public void aRivalIsAskedOnceAndTheAnswersAreSent() throws Exception {
		long ann = challenge("Ann");
		standIn.challenge(new JSONObject().put("name", "Ann"), "again?");
		App.run(1000);
		App.tap("but_can");
		assertAnswer(3, ann, false);
		App.run(1000);
		assertNull(App.actor("but_can"));
		long bob = challenge("Bob");
		App.tap("but_ok");
		assertAnswer(4, bob, true);
		await(() -> !(Game.getInstance().getScreenManager().getCurrent() instanceof VictoryScreen));
	}

	/** The 31st tick is the last: 10 s later nothing more is sent. */
	@Test
	public void pollingStopsAfter31Ticks() throws Exception {
		((ChallengeBaseScreen) Game.getInstance().getScreenManager().getCurrent()).pollCount = 30;
		App.run(25000);
		assertEquals(4, standIn.received.size());
		assertEquals("edit", sent(3).getString("tp"));
	}

	// The game server's end for MainMenuTest: each test's messages come on one connection.
	static ServerSocket server;
	static Socket socket;
	static BufferedReader in;

	public static void openServer() throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		server.setSoTimeout(3000);
		point(server.getLocalPort());
		in = null;
	}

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

	public static void tap(String name) {
		Object[] at = App.find(name);
		App.touch(com.badlogic.gdx.g.a.f.touchDown, (Float) at[1], (Float) at[2]);
		App.touch(com.badlogic.gdx.g.a.f.touchUp, (Float) at[1], (Float) at[2]);
		for (int i = 0; i < 10; i++)
			GameEngine.stage.layers.a(0.5f);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
