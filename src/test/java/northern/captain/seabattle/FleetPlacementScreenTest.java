/*
 * Tests fleet placement through synthetic touches on the launched setup screen. Before launch, a
 * saved fleet containing a clash is written to the savedata preferences. The test then clears the
 * board, drags a four from the ship band onto the grid, turns it and moves it. After each step it
 * checks the fleet through the ships() string and through the toast the play button leaves. Stage
 * points come from the screen's metrics less the board's offset, at.
 */
package northern.captain.seabattle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Vector2;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.mini2.App;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import app.battle.ui.FriendBattleScreen;

/** Fleet placement on the launched setup screen, by touches on its band, grid and buttons. */
@RunWith(RobolectricTestRunner.class)
public class FleetPlacementScreenTest {
	FleetPlacementScreen board;
	Vector2 at;

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** The stage point in the middle of the grid's cell. */
	float[] cell(int col, int row) {
		// Adds 15 to the cell's left and bottom edges to reach its middle, then subtracts at, so
		// at must be set before this is called.
		return new float[] {board.getResources().columnX(col) + 15 - at.x, board.getResources().rowY(row) + 15 - at.y};
	}

	/** A finger down at one stage point, moved to the other and up there. */
	static void drag(float[] from, float[] to) {
		App.touch(InputEvent.touchDown, from[0], from[1]);
		App.touch(InputEvent.touchDragged, to[0], to[1]);
		App.touch(InputEvent.touchUp, to[0], to[1]);
		// Lets the engine run 100 ms, so the drop has taken effect before the fleet is read.
		App.run(100);
	}

	/** The placed ships as size/orientation@column,row. */
	static String ships() {
		String all = "";
		for (Entity ship : ((FieldBase) Game.getInstance().getState().myField).getShips())
			all += ship.size + "/" + ship.getOrientation() + "@" + ship.posX + "," + ship.posY + " ";
		return all.trim();
	}

	static void play(String refused) {
		App.tap("editor_go");
		assertEquals(refused, ShadowToast.getTextOfLatestToast());
		// Refused: the toast holds the reason, and screen 73 is still the current screen.
		assertSame(Game.getInstance().registry.getScreen(73), Game.getInstance().getScreenManager().getCurrent());
	}

	/** A fleet saved with a clash is refused; cleared, a ship comes from the band, turns, moves, and none may touch another. */
	@Test
	public void shipsAreDraggedTurnedAndMovedAClashIsRefusedAndPlayWantsTheWholeFleet() {
		// Ten entries, one per ship of the full fleet, saved with the clash already in them, so
		// the first play must be refused.
		RuntimeEnvironment.getApplication().getSharedPreferences("savedata", 0).edit().putString("myfield",
			"{ships:[[4,1,0,0],[3,1,5,0],[3,1,0,2],[2,1,4,2],[2,1,7,2],[2,1,0,4],[1,1,3,4],[1,1,5,4],[1,1,7,4],[1,1,8,5]]}").commit();
		App.launch();
		App.setup();
		play("Some ships touch each other");
		App.tap("editor_clear");
		assertEquals("", ships());
		board = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board;
		// A new event's stage point is 0,0, so at becomes the stage origin in the board's local
		// coordinates; subtracting it turns a board-local point into a stage point.
		at = new InputEvent().toCoordinates(board, new Vector2());
		// The band point lies at the band's third column, half a cell above row 2's edge.
		float[] band = {board.getMetrics().columnX(2) - at.x, board.getMetrics().rowY(2) + board.getMetrics().cellHeight / 2 - at.y};
		// the four is held by its middle, two cells right of its start
		drag(band, cell(5, 2));
		// Dropped over column 5 while held two cells from its start, the four starts at column 3,
		// lying in orientation 1.
		assertEquals("4/1@3,2", ships());
		// a short tap: the finger stays
		drag(cell(4, 2), cell(4, 2));
		assertEquals("4/2@4,2", ships());
		// held by its third cell over row 6, the four goes to rows 4 to 7, and the cursor shows that it fits
		App.touch(InputEvent.touchDown, cell(4, 2)[0], cell(4, 2)[1]);
		App.touch(InputEvent.touchDragged, cell(7, 6)[0], cell(7, 6)[1]);
		// App.frame() is read while the finger is still down, so it captures the cursor drawn for
		// the held ship before the drop.
		List<String> held = App.frame().stream().map(d -> d.what).collect(Collectors.toList());
		App.touch(InputEvent.touchUp, cell(7, 6)[0], cell(7, 6)[1]);
		assertEquals("4/2@7,4", ships());
		assertTrue(held.contains("cursor_normal") && !held.contains("cursor_warn"));
		// A drop at 8,3 leaves the fleet unchanged, so that placement was refused; the drop at 5,3
		// that follows adds the three seen in the next assert.
		drag(band, cell(8, 3));
		assertEquals("4/2@7,4", ships());
		drag(band, cell(5, 3));
		// turned across at (7, 4), the four would touch the three
		drag(cell(7, 4), cell(7, 4));
		assertEquals("3/1@3,3 4/2@7,4", ships());
		// With only two ships placed, play is refused because the fleet is incomplete.
		play("Place all your ships first");
		// Auto fills the fleet, so go now moves on to screen 74.
		App.tap("auto_but_en");
		App.tap("editor_go");
		assertSame(Game.getInstance().registry.getScreen(74), Game.getInstance().getScreenManager().getCurrent());
		board.dispose();
	}
}
