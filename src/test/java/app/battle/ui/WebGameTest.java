/*
 * Runs the web game against a local GameServer on a free port. setUp points the client at that
 * port, launches the app and taps the web button. The tests then read what the server received, or
 * push messages to the client and check preferences, started activities, toasts and the "woow"
 * inbox. tearDown exits the app before stopping the server.
 */
package app.battle.ui;

import static northern.captain.seabattle.mini2.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.mini2.App;
import northern.captain.server.GameServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web game through the game server's stand-in, and the messages the server sends on its connection. */
@RunWith(RobolectricTestRunner.class)
public class WebGameTest {
	GameServer server;
	Activity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which getPort reads back for point.
		server = GameServer.start(0);
		point(server.getPort());
		activity = App.launch().get();
		App.tap("but_web_en");
		App.run(1000);
	}

	@After
	public void tearDown() throws Exception {
		App.exit();
		stop(server);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.run(1000);
	}

	@Test
	public void webGameEndsAtTheFullVersionNoticeAndADownServerIsTold() throws Exception {
		assertEquals("Games with friends are in the full version", text("title"));
		// The first message received holds its payload under "data"; it must be a connect that
		// carries the session's player name.
		JSONObject connect = server.received.get(0).getJSONObject("data");
		assertEquals("connect", connect.getString("type"));
		assertEquals(Game.getInstance().getState().session.playerName, connect.getString("name"));
		stop(server);
		back();
		back();
		// With the server stopped, two backs bring no toast; only the new tap's connection attempt
		// raises the no-network toast, which await polls for.
		assertNull(ShadowToast.getTextOfLatestToast());
		App.tap("but_web_en");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
	}

	/** mdf stores the user's coins, pro opens its page, lcban locks the client out and sends its probe 13.4 s later. */
	@Test
	public void serverMessagesTakeEffect() throws Exception {
		// The inbox size before the pushes, so the later checks count only what this test adds.
		int probes = new Recipient("woow").inbox().size();
		String user = Game.getUser().id;
		server.push(new JSONObject("{type:mdf,u:{id:'" + user + "',coins:250}}"));
		server.push(new JSONObject("{type:'northern.captain.seabattle.pro',uri:'market://details?id=x'}"));
		server.push(new JSONObject("{type:lcban}"));
		SharedPreferences lockout = RuntimeEnvironment.getApplication().getSharedPreferences("lockout", 0);
		// Waits for the lockout flag, set in response to lcban, before checking the stored coins
		// and the started activity.
		await(() -> lockout.getBoolean("on", false));
		assertEquals(250, new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("users", 0).getString(user, "")).getInt("coins"));
		assertEquals("market://details?id=x", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		back();
		back();
		App.tap("but_web_en");
		// Counting from the lockout, the two backs take 2 s and this run takes 11 s, 13 s in all,
		// which is short of 13.4 s: the locked-out tap sent the server nothing and no probe has
		// arrived yet. The 0.5 s after that reaches 13.5 s, which is past it.
		App.run(11000);
		assertEquals(2, server.received.size());
		assertEquals(probes, new Recipient("woow").inbox().size());
		App.run(500);
		assertEquals(20, new Recipient("woow").inbox().get(probes).id);
	}
}
