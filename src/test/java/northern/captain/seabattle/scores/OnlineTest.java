/*
 * Runs a local GameServer on a system-chosen port and preloads it with one online hiscore row sent
 * from a socket client. The test then plays a game in the launched app and opens the hiscore
 * table. The scoretype and gametype toggles switch between local and online tables and between
 * score and stars, and each switch is checked through the rows shown. The last steps remove the
 * network and press the back key. tearDown exits the app and stops the server.
 */
package northern.captain.seabattle.scores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.mini2.App;
import northern.captain.seabattle.mini2.ZentalioNCMini;
import static northern.captain.seabattle.mini2.App.*;
import northern.captain.server.GameServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hiscores online through the game server's stand-in, and the hiscore screen's two toggles. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	GameServer server;

	@After
	public void tearDown() throws Exception {
		App.exit();
		stop(server);
	}

	static void toggle(String name) {
		App.tap(name);
		App.run(1000);
	}

	@Test
	public void onlineRowsComeFromTheServerAndTheTogglesPickTheTable() throws Exception {
		// Port 0 lets the system choose; point aims the app's client at the port the server got.
		server = GameServer.start(0);
		point(server.getPort());
		try (Socket rival = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			rival.getOutputStream().write("{\"type\":\"hiscores\",\"data\":{\"rows\":[{\"tp\":1,\"name\":\"Ann\",\"pt\":900,\"st\":5,\"lk\":3}]}}\n".getBytes());
			// Waits until the server holds the row message, before the socket closes and before
			// the app launches.
			await(() -> server.received.size() == 1);
		}
		ZentalioNCMini activity = App.launch().get();
		App.setup();
		GameState state = play(true);
		// The expected local row: rank 1, the player's name, and the score and time read from the
		// result screen.
		List<String> mine = List.of("1", state.session.playerName, text("score_val"), text("time_val"));
		App.tap("win_bg_img");
		assertEquals(mine, rows());
		assertEquals(List.of("Type", "Web"), List.of(word("gametype"), word("scoretype")));

		toggle("scoretype");
		await(() -> "Stars".equals(text("title_score")));
		// the computer's result screen sent nothing: the local rows are the next message
		assertEquals(state.session.playerName, server.received.get(1).getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("name"));
		// Ann's stars 5 and lk 3 put her first, with the local player second.
		assertEquals(List.of("1", "Ann", "5", "3"), rows().subList(0, 4));
		assertEquals(List.of("2", state.session.playerName), rows().subList(4, 6));
		assertRowsUnderHeaders();
		toggle("gametype");
		assertEquals(mine, rows());
		toggle("gametype");
		assertEquals(List.of("1", "Ann", "900", "0:00"), rows());
		toggle("scoretype");
		assertEquals(List.of(), rows());
		toggle("gametype");
		assertEquals(mine, rows());
		assertEquals("Score", text("title_score"));

		// With no active network the toggle shows a toast, keeps the local rows and sends nothing,
		// so the server still holds two messages.
		shadowOf((ConnectivityManager) AppState.application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		toggle("scoretype");
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertEquals(mine, rows());
		assertEquals(2, server.received.size());

		// the back key leads from the rebuilt table to the result screen, where Continue led from
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.run(1000);
		// Registry screen 79 is compared by identity with the current screen.
		assertSame(Game.getInstance().registry.getScreen(79), Game.getInstance().getScreenManager().getCurrent());
	}
}
