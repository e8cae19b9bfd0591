/*
 * Drives a real battle through the launched app. setUp places the fleet with Auto, starts with the
 * go button and keeps the game state. The tests touch the enemy board and step the engine with
 * App.run, then check cell flags, the turn timer label and the result medal. App.exit after each
 * test makes the next launch start fresh.
 */
package app.battle.ui;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.mini2.App;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The launched battle against the computer, at the first level, the fleet placed by Auto. */
@RunWith(RobolectricTestRunner.class)
public class BattleScreenTest {
	GameState state;

	@Before
	public void setUp() {
		App.launch();
		App.setup();
		App.tap("auto_but_en");
		App.tap("editor_go");
		state = Game.getInstance().getState();
	}

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** Touches at the middle of the enemy board's cell until the shot shows there (the computer may have the turn). */
	void shoot(int col, int row) {
		Object[] at = App.find("myfield");
		Actor board = (Actor) at[0];
		Grid grid = new Grid(GameEngine.instance);
		// The screen point of the cell's centre: the point App.find gives for the board, less half
		// the board's size, gives its corner; the grid's column offset and half a cell are then
		// added. y is found the same way.
		float x = (Float) at[1] - board.getWidth() / 2 + grid.columnX(col) + grid.cellWidth / 2;
		float y = (Float) at[2] - board.getHeight() / 2 + grid.rowY(row) + grid.cellHeight / 2;
		// Retries up to 50 times, 100 ms apart, because a touch during the computer's turn changes
		// nothing; if flag 8 never appears, the assert below fails.
		for (int i = 0; i < 50 && !state.controller.getTargetField().cellAt(col, row).hasFlag(8); i++) {
			App.touch(InputEvent.touchDown, x, y);
			App.touch(InputEvent.touchUp, x, y);
			App.run(100);
		}
		assertTrue(state.controller.getTargetField().cellAt(col, row).hasFlag(8));
	}

	int shotsAtThePlayer() {
		int shots = 0;
		for (int i = 0; i < 100; i++)
			shots += state.myField.cellAt(i / 10, i % 10).hasFlag(8) ? 1 : 0;
		return shots;
	}

	/** A miss passes the turn and the computer replies; then every ship is shot until it sinks, and the result shows. */
	@Test
	public void shotsByTouchesSinkTheComputersFleetAndTheResultShows() {
		PlayField enemy = state.controller.getTargetField();
		int water = 0;
		// Scans cells as column i / 10, row i % 10 until it finds one without a ship, so the first
		// shot misses and hands the turn to the computer.
		while (enemy.cellAt(water / 10, water % 10).getEntity() != null)
			water++;
		shoot(water / 10, water % 10);
		App.run(2000);
		assertTrue(shotsAtThePlayer() > 0);
		for (Entity ship : enemy.getShips()) {
			for (int i = 0; i < ship.size; i++)
				shoot(ship.posX + (ship.getOrientation() == 1 ? i : 0), ship.posY + (ship.getOrientation() == 2 ? i : 0));
			assertTrue(ship.isSunk());
		}
		App.run(3000);
		assertNotNull(App.find("medal_us"));
	}

	/** The player's turn lasts 90 s: then it passes and the computer shoots. */
	@Test
	public void theTurnTimerCountsDownThenPassesTheTurn() {
		assertEquals("90", text());
		// Acting the stage directly advances the timer without waiting in real time; 30.5 s in,
		// the label reads 60, and 60 s more run past the 90 s turn.
		GameEngine.sceneRoot.stage.act(30.5f);
		assertEquals("60", text());
		GameEngine.sceneRoot.stage.act(60f);
		App.run(2000);
		assertTrue(shotsAtThePlayer() > 0);
	}

	static String text() {
		return ((Label) App.actor("tleft")).getText().toString();
	}
}
