/*
 * Checks what the launched app draws by reading each frame's recorded batch draws and comparing
 * their positions with actor and grid geometry. setUp launches, passes the level dialog with
 * App.setup so each test starts on the setup screen, and builds a Grid from the engine for cell
 * coordinates; tearDown exits so the next launch starts fresh. place turns an actor into its stage
 * corner, assertInside checks a draw's possibly turned box against a rectangle, and shoot picks an
 * enemy cell a touch can reach and waits until its effect leaves.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import app.battle.ui.BattleScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.PlayerBoard;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.BoardLayout;
import northern.captain.seabattle.geometry.Grid;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.battle.ui.FriendBattleScreen;

/** The launched app draws its stage into its batch every frame, each board at its place; the shots' effects end. */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
	/**
	 * Cell positions relative to a board's own corner; tests add the board's stage corner to reach
	 * stage coordinates.
	 */
	Grid grid;

	@Before
	public void setUp() {
		App.launch();
		App.setup();
		grid = new Grid(GameEngine.instance);
	}

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	static List<String> names(List<Batch.Draw> draws) {
		return draws.stream().map(d -> d.what).collect(Collectors.toList());
	}

	static float x(List<Batch.Draw> draws, String what) {
		// Throws NoSuchElementException when the frame holds no such draw.
		return draws.stream().filter(d -> d.what.equals(what)).findFirst().get().x;
	}

	/** The actor's lower left corner on the stage. */
	static Vector2 place(Actor actor) {
		// A fresh event's stage point is the origin, so this yields the origin in the actor's
		// local coordinates, the actor's corner negated: an actor at (40,100) gives (-40,-100),
		// turned back to (40,100) below.
		Vector2 at = new InputEvent().toCoordinates(actor, new Vector2());
		at.x = -at.x;
		at.y = -at.y;
		return at;
	}

	/** The draw, turned as drawn (a quarter clockwise about its corner), lies inside the rectangle. */
	static void assertInside(Batch.Draw d, float x, float y, float w, float h) {
		// A non-zero rotation is read as a quarter turn clockwise about (x, y), so width runs down
		// and height runs right: a draw at (10,50) sized 30x5 covers x 10 to 15 and y 20 to 50.
		float[] box = d.rotation == 0 ? new float[] {d.x, d.y, d.x + d.w, d.y + d.h} : new float[] {d.x, d.y - d.w, d.x + d.h, d.y};
		assertTrue(d + " inside " + x + "," + y + " " + w + "x" + h, box[0] >= x && box[1] >= y && box[2] <= x + w && box[3] <= y + h);
	}

	static void assertInside(Batch.Draw d, Actor actor) {
		Vector2 at = place(actor);
		assertInside(d, at.x, at.y, actor.getWidth(), actor.getHeight());
	}

	@Test
	public void theSetupBoardDrawsItsBandTheDraggedShipAndTheCursor() {
		// The current screen must be a FriendBattleScreen; its board is the placement board being
		// dragged on.
		FleetPlacementScreen board = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board;
		Vector2 at = new InputEvent().toCoordinates(board, new Vector2());
		// The target is grid cell (3, 2) on the stage, 5 units above the row's edge so the point
		// falls inside the cell.
		float x = -at.x + grid.columnX(3), y = -at.y + grid.rowY(2) + 5;
		List<Batch.Draw> idle = App.frame();
		// No cursor is drawn before any touch.
		assertFalse(names(idle).contains("cursor_normal"));
		// the grid at the board's place plus its layout's origin, the next ship's preview in the ship band
		Batch.Draw grid0 = idle.get(names(idle).indexOf("v3_grid"));
		assertEquals(List.of(-at.x + grid.minX, -at.y + grid.minY), List.of(grid0.x, grid0.y));
		BoardLayout band = board.getMetrics();
		// The preview of the next ship, ship4, must lie in the band starting at the band's column
		// 0 and minY.
		assertInside(idle.get(names(idle).indexOf("ship4")), -at.x + band.columnX(0), -at.y + band.minY, band.columnX(4), band.height - band.minY);
		// Pressing inside the band at column 2, row 2 picks up the ship, and the drag carries it
		// to the target cell.
		App.touch(InputEvent.touchDown, -at.x + board.getMetrics().columnX(2), -at.y + board.getMetrics().rowY(2) + 5);
		App.touch(InputEvent.touchDragged, x, y);
		List<Batch.Draw> drag = App.frame();
		App.touch(InputEvent.touchDragged, x + grid.cellWidth, y);
		List<Batch.Draw> further = App.frame();
		assertTrue(names(further).containsAll(List.of("v3_ship_four", "Aircraft carrier", "cursor_normal")));
		// One more cell of drag must move the ship4 draw by exactly one cell width.
		assertEquals(grid.cellWidth, x(further, "ship4") - x(drag, "ship4"), 0);
	}

	@Test
	public void theBattleIsDrawnEachFrameAndTheShotsEffectsLeave() {
		App.tap("auto_but_en");
		App.tap("editor_go");
		// Three frames in a row each hold the whole battle scene, so it is drawn every frame, not
		// once.
		for (int i = 0; i < 3; i++)
			assertTrue(names(App.frame()).containsAll(List.of("v3_grid", "mini_ship4", "mini_ship1", "Naval Clash Mini", "mini_row9", "o", "10")));
		// A hit on a four-cell ship and then a miss on water must each draw their own effect along
		// with their board marks.
		assertTrue(shoot(4, "explode").containsAll(List.of("board9", "x")));
		assertTrue(shoot(0, "sparks").contains("board3"));

		// the computer replies; the score column, then the own mini board, then the enemy board, each drawn at its place
		Game.getInstance().getState().engine.getRules().speed = 10;
		App.run(500);
		BattleScreen battle = (BattleScreen) Game.getInstance().getScreenManager().getCurrent();
		List<Batch.Draw> drawn = App.frame();
		// The first grid draw is the own mini board and the last the enemy board; the draws from
		// index 2 up to the first grid must lie in the score column.
		int mini = names(drawn).indexOf("v3_grid"), enemy = names(drawn).lastIndexOf("v3_grid");
		drawn.subList(2, mini).forEach(d -> assertInside(d, battle.miniGame));
		// Mini ships are one cell wide and as many cells high as the digit after "mini_ship" says:
		// with 8-unit cells, mini_ship3 is 8x24.
		int cell = battle.playerBoard.getResources().cellWidth;
		for (Batch.Draw d : drawn.subList(mini, enemy)) {
			assertInside(d, battle.playerBoard);
			if (d.what.startsWith("mini_ship"))
				assertEquals(List.of((float) cell, (float) cell * Integer.parseInt(d.what.substring(9))), List.of(d.w, d.h));
			if (d.what.startsWith("mini_board"))
				assertEquals(List.of((float) cell, (float) cell), List.of(d.w, d.h));
		}
		assertTrue(names(drawn.subList(mini, enemy)).containsAll(List.of("mini_ship4", "mini_board3")));
		Vector2 column = place(battle.miniGame), own = place(battle.playerBoard), board = place(battle.board);
		// The score column is left of the own board, and both sit above the enemy board and end at
		// or below 470.
		assertTrue(column.x + battle.miniGame.getWidth() <= own.x && Math.min(column.y, own.y) >= board.y + battle.board.getHeight());
		assertTrue(Math.max(column.y + battle.miniGame.getHeight(), own.y + battle.playerBoard.getHeight()) <= 470);
		assertEquals(List.of(board.x + grid.minX, board.y + grid.minY), List.of(drawn.get(enemy).x, drawn.get(enemy).y));
	}

	/** A touch on the first enemy cell not shot at, of a ship of that size (0 water), that the board takes (the turn timer lies over some); its effect plays and leaves the stage within 3 s. */
	List<String> shoot(int size, String effect) {
		Object[] at = App.find("myfield");
		Actor board = (Actor) at[0];
		PlayField field = Game.getInstance().getState().controller.getTargetField();
		float x, y;
		CellResult cell;
		int i = -1;
		do {
			// ++i runs before i / 10 is read, so the first cell is index 0, and index 23 is column
			// 3, row 2.
			cell = field.cellAt(++i % 10, i / 10);
			// The board's corner comes from its middle minus half its size; 5 units in from the
			// cell's edge keeps the touch inside the cell.
			x = (Float) at[1] - board.getWidth() / 2 + grid.columnX(i % 10) + 5;
			y = (Float) at[2] - board.getHeight() / 2 + grid.rowY(i / 10) + 5;
		} while (cell.hasFlag(8) || (cell.getEntity() == null ? 0 : cell.getEntity().getLength()) != size || !(GameEngine.stage.layers.hit(x, y) instanceof PlayerBoard));
		App.touch(InputEvent.touchDown, x, y);
		App.touch(InputEvent.touchUp, x, y);
		List<String> drawn = names(App.frame());
		assertTrue(drawn.contains(effect));
		// The effect's actor is taken as the first child of pathTracker; up to 180 frames of 16
		// ms, about 2.9 s, are allowed for it to leave the stage.
		Actor action = GameEngine.engine.pathTracker.getChildren().get(0);
		for (int n = 0; n < 180 && action.hasParent(); n++)
			App.frame();
		assertFalse(action.hasParent());
		assertFalse(names(App.frame()).contains(effect));
		return drawn;
	}
}
