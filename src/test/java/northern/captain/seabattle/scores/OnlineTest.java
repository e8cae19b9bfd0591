package northern.captain.seabattle.scores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.mini2.App;
import northern.captain.server.GameServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

	/** The `server` setting names the stand-in's port on this machine. */
	public static void point(int port) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
				.putString("server", InetAddress.getLoopbackAddress().getHostName() + ":" + port).commit();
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
			App.run(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Places the fleet on the setup screen shown, then wins the battle through the engine: only ships are shot. */
	public static GameState win() {
		GameState state = Game.getInstance().getState();
		((FieldBase) state.myField).prepare();
		App.tap("editor_go");
		state.engine.getRules().speed = 10;
		App.run(2000);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				if (state.controller.getTargetField().cellAt(x, y).getEntity() != null)
					while (state.engine.shoot(x, y) < 0 && !state.engine.isOver())
						App.run(50);
		App.run(500);
		return state;
	}

	public static String text(String name) {
		return ((f) App.actor(name)).getText().toString();
	}

	/** The texts of the hiscore rows shown, cell by cell. */
	static List<String> rows() {
		List<String> texts = new ArrayList<>();
		for (b_2 cell : ((e) App.actor("scores")).getChildren())
			texts.add(((f) cell).getText().toString());
		return texts;
	}

	static void toggle(String name) {
		App.tap(name);
		App.run(1000);
	}

	@Test
	public void onlineRowsComeFromTheServerAndTheTogglesPickTheTable() throws Exception {
		server = GameServer.start(0);
		point(server.getPort());
		try (Socket rival = new Socket(InetAddress.getLoopbackAddress(), server.getPort())) {
			rival.getOutputStream().write("{\"type\":\"hiscores\",\"data\":{\"rows\":[{\"tp\":1,\"name\":\"Ann\",\"pt\":900,\"st\":5,\"lk\":3}]}}\n".getBytes());
			await(() -> server.received.size() == 1);
		}
		App.launch();
		App.tap("but_and_en");
		App.run(1000);
		App.tap("aiLevel1");
		GameState state = win();
		List<String> mine = List.of("1", state.session.playerName, text("score_val"), text("time_val"));
		App.tap("win_bg_img");
		assertEquals(mine, rows());

		toggle("scoretype");
		await(() -> "Stars".equals(text("title_score")));
		// the computer's result screen sent nothing: the local rows are the next message
		assertEquals(state.session.playerName, server.received.get(1).getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("name"));
		assertEquals(List.of("1", "Ann", "5", "3"), rows().subList(0, 4));
		assertEquals(List.of("2", state.session.playerName), rows().subList(4, 6));
		toggle("gametype");
		assertEquals(mine, rows());
		toggle("gametype");
		assertEquals(List.of("1", "Ann", "900", "0:00"), rows());
		toggle("scoretype");
		assertEquals(List.of(), rows());
		toggle("gametype");
		assertEquals(mine, rows());
		assertEquals("Score", text("title_score"));

		shadowOf((ConnectivityManager) AppState.application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		toggle("scoretype");
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		assertEquals(mine, rows());
		assertEquals(2, server.received.size());
	}
}
