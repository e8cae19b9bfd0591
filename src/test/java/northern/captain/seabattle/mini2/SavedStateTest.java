/*
 * Checks what survives a relaunch: placed ships, toggled settings and the server choice, and that
 * a new setup after a battle starts clean. The controller field launches the app for each test;
 * relaunch ends the activity through pause, stop and destroy, exits the game thread and launches
 * again, so what a test reads afterwards comes from the new launch. setup passes the level dialog
 * and returns the own field.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import app.battle.ui.FriendBattleScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Vector2;
import java.net.InetAddress;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.server.GameServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import northern.captain.seabattle.prefs.Settings;

/** What the launched app keeps across a stop and a new launch. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
	ActivityController<ZentalioNCMini> controller = App.launch();

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/**
	 * The activity's lifecycle ends before exit joins the game thread, and only then does the new
	 * launch start.
	 */
	void relaunch() throws InterruptedException {
		controller.pause().stop().destroy();
		App.exit();
		controller = App.launch();
	}

	FieldBase setup() {
		App.setup();
		return (FieldBase) Game.getInstance().getState().myField;
	}

	@Test
	public void placedShipsComeBackAfterARelaunchAndClearEmptiesTheBoard() throws Exception {
		FieldBase placed = setup();
		FleetPlacementScreen board = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board;
		Vector2 at = new InputEvent().toCoordinates(board, new Vector2());
		Grid grid = new Grid(GameEngine.instance);
		// Since at is the board's corner negated, subtracting it turns board positions into stage
		// ones; the drag takes the ship from band column 2 to grid cell (5, 2) and drops it there.
		App.touch(InputEvent.touchDown, board.getMetrics().columnX(2) - at.x, board.getMetrics().rowY(2) + 5 - at.y);
		App.touch(InputEvent.touchDragged, grid.columnX(5) + 5 - at.x, grid.rowY(2) + 5 - at.y);
		App.touch(InputEvent.touchUp, grid.columnX(5) + 5 - at.x, grid.rowY(2) + 5 - at.y);
		assertEquals(1, placed.getShips().size());
		relaunch();
		// The relaunch leaves "needprocess" in the "state" preferences.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("state", 0).contains("needprocess"));
		FieldBase field = setup();
		// The first ship after the relaunch has size 4.
		assertEquals(4, field.getShips().get(0).size);
		App.tap("editor_clear");
		assertTrue(((FieldBase) Game.getInstance().getState().myField).getShips().isEmpty());
	}

	/** Chat, on by default, and silent mode and effects, turned on, outlive the settings' save on exit and a relaunch. */
	@Test
	public void chatSilentModeAndEffectsComeBackAfterTheSaveOnExitAndARelaunch() throws Exception {
		Game.getInstance().getSettings().toggleSilent();
		Game.getInstance().getSettings().toggleEffect();
		// The settings are saved explicitly before the relaunch; silent mode must also reach
		// GameEngine.instance.
		Settings.instance.save();
		relaunch();
		assertTrue(Game.getInstance().getSettings().isChat());
		assertTrue(Game.getInstance().getSettings().isSilent());
		assertTrue(GameEngine.instance.silent);
		assertTrue(Game.getInstance().getSettings().isEffect());
	}

	@Test
	public void aNewGameSetUpAfterAFinishedBattleShowsNoHitsFromIt() throws Exception {
		setup();
		// The lost battle must leave the own field's score under 10.
		assertTrue(App.play(false).myField.getScore() < 10);
		App.tap("win_bg_img");
		App.run(1000);
		App.tap("aiLevel1");
		FieldBase field = (FieldBase) Game.getInstance().getState().myField;
		// The new setup holds 10 ships and no cell with flag 8.
		assertEquals(10, field.getShips().size());
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				assertFalse(field.cellAt(x, y).hasFlag(8));
	}

	@Test
	public void theSecondServerToggleTakesTheWebGameToServer2AfterARelaunch() throws Exception {
		// Port 0 lets the system pick free ports; the first server becomes the "server" setting
		// and the second is written directly as "server2".
		GameServer server = GameServer.start(0), server2 = GameServer.start(0);
		App.point(server.getPort());
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
			.putString("server2", InetAddress.getLoopbackAddress().getHostName() + ":" + server2.getPort()).commit();
		App.tap("but_web_en");
		App.await(() -> server.received.size() == 1);
		// The first server is stopped once it has one request, before the toggle and relaunch.
		App.stop(server);
		relaunch();
		App.tap("but_options");
		App.tap("server");
		relaunch();
		App.tap("but_web_en");
		App.await(() -> server2.received.size() == 1);
		// The first request the second server receives has type "connect".
		assertEquals("connect", server2.received.get(0).getString("type"));
		App.stop(server2);
	}
}
