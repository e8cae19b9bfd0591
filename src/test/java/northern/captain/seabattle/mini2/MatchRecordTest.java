/*
 * Plays whole matches against the computer through App.play and checks the result screen's
 * counters, the hiscore rows and their layout, then relaunches and checks the record and the
 * navigation. The server setting points at a local ServerSocket that is bound but never accepts,
 * so online requests get no reply and the wait message stays up. tearDown exits the game before
 * closing the socket.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import java.awt.geom.Rectangle2D;
import java.net.ServerSocket;
import java.util.List;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A finished match against the computer is recorded, and the record outlives a relaunch. */
@RunWith(RobolectricTestRunner.class)
public class MatchRecordTest {
	/** A game server that takes requests and never answers. */
	ServerSocket silent;

	@After
	public void tearDown() throws Exception {
		App.exit();
		silent.close();
	}

	/**
	 * Games played, wins and hiscore place, read from their labels on the result screen.
	 */
	void assertResult(String games, String wins, String place) {
		assertEquals(games, App.text("games_val"));
		assertEquals(wins, App.text("wins_val"));
		assertEquals(place, App.text("top_val"));
	}

	@Test
	public void wonAndLostGamesAreRecordedAndTheHiscoresOutliveARelaunch() throws Exception {
		// Port 0 lets the system pick a free port; the setting is written before launch.
		silent = new ServerSocket(0);
		App.point(silent.getLocalPort());
		ActivityController<ZentalioNCMini> controller = App.launch();
		App.setup();
		GameState state = App.play(true);
		// After one win: one game, one win, place #1, a non-zero time and the own field's score.
		assertResult("1", "1", "#1");
		assertNotEquals("0:00", App.text("time_val"));
		assertEquals(Integer.toString(state.myField.getScore()), App.text("score_val"));
		// The expected hiscore row holds place, player name, score and time, the four cells in
		// column order.
		List<String> row = List.of("1", state.session.playerName, App.text("score_val"), App.text("time_val"));
		App.tap("win_bg_img");
		assertEquals(row, App.rows());
		App.assertRowsUnderHeaders();
		App.tap("back_but");
		// Back from the hiscores, then the level dialog again for a second match.
		App.run(1000);
		App.tap("aiLevel1");
		App.play(false);
		// A loss adds a game but no win and no place, and tapping its result leads to screen 73,
		// not the hiscores.
		assertResult("2", "1", "--");
		App.tap("win_bg_img");
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());

		controller.pause().stop().destroy();
		App.exit();
		ZentalioNCMini activity = App.launch().get();
		App.setup();
		App.play(false);
		// The counts survive the relaunch: a third game, still one win.
		assertResult("3", "1", "--");
		App.tap("star");
		App.run(1000);
		// The single row from the won match is still listed after the relaunch.
		assertEquals(row, App.rows());
		// a toggle rebuilds the table; the back key still leads to the result screen
		App.tap("gametype");
		App.run(1000);
		// the online scores asked for, the wait's message shows until a tap
		App.tap("scoretype");
		// The wait message must be drawn within the 320x470 display, and the tap at its middle,
		// (160, 235), dismisses it.
		assertTrue(new Rectangle2D.Float(0, 0, 320, 470).contains(App.box(App.drawn(App.frame(), "Connecting..."))));
		App.touch(InputEvent.touchDown, 160, 235);
		App.touch(InputEvent.touchUp, 160, 235);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.run(1000);
		assertSame(Game.getInstance().registry.getScreen(79), Game.getInstance().getScreenManager().getCurrent());
	}
}
