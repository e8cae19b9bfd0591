/*
 * Exercises ShipField and the computer opponent directly. Each test gets a fresh board named
 * enemyfield, built with a FieldLayout on null, and places ships from ShipFactory. The tests check
 * placement rules, where AutoShooter and Opponent aim, whether a tracked hit survives a game
 * refresh, and how a board reloads from save data and then from the engine's store. All but the
 * first test launch the app, and tearDown exits it.
 */
package northern.captain.seabattle.field;

import static org.junit.Assert.*;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.Opponent;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.mini2.App;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.SaveData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fleet's rules on a board, the computer's aim and a board's two load paths; the game they need is the launched app's. */
@RunWith(RobolectricTestRunner.class)
public class ShipFieldTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from an empty board.
	 */
	ShipField f = field("enemyfield");

	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	static ShipField field(String name) {
		return new ShipField(name, new FieldLayout(null));
	}

	static Entity ship(int type, int orientation) {
		return ShipFactory.getInstance().create(type, orientation);
	}

	@Test
	public void placeShiftsBackInsideAndRefusesTouching() {
		Entity four = ship(4, 1);
		assertTrue(f.placeShip(four, 8, 0));
		// Asked for column 8, a four in orientation 1 would run past column 9, so placeShip moves
		// it back to 6 to cover columns 6 to 9 and still returns true.
		assertEquals(6, four.posX);
		assertTrue(f.cellAt(9, 0).hasFlag(2));
		// A two at 5,1 in orientation 2 would sit diagonally next to the four's end at 6,0; it is
		// refused, the one at column -1 is refused too, and neither is added.
		assertFalse(f.placeShip(ship(2, 2), 5, 1));
		assertFalse(f.placeShip(ship(2, 2), -1, 5));
		assertEquals(1, f.getShips().size());
	}

	@Test
	public void theComputerShootsOnlyAtACellNotShotOrFreed() {
		App.launch();
		for (int i = 0; i < 100; i++)
			f.cellAt(i / 10, i % 10).addFlag(i == 73 ? 0 : i % 2 == 0 ? 8 : 4);
		ShotRequest shot = new Opponent(new AutoShooter()).aim(f);
		assertEquals(73, shot.x * 10 + shot.y);
	}

	/** A hit on another ship, told while one is followed, turns no axis. */
	@Test
	public void theComputerFollowsAHitThenKeepsItsAxis() {
		App.launch();
		Entity four = ship(4, 1), two = ship(2, 1);
		f.placeShip(four, 2, 5);
		f.placeShip(two, 7, 8);
		Opponent computer = new Opponent(new AutoShooter());
		computer.start();
		computer.aim(f);
		// The hit on the two is reported while the four is being followed, so the next aim must
		// stay beside 3,5.
		computer.onShot(3, 5, f.shoot(3, 5), four);
		computer.onShot(7, 8, f.shoot(7, 8), two);
		ShotRequest shot = computer.aim(f);
		assertEquals(1, Math.abs(shot.x - 3) + Math.abs(shot.y - 5));
		computer.onShot(4, 5, f.shoot(4, 5), four);
		for (int k = 0; k < 10; k++) {
			shot = computer.aim(f);
			// After the second hit at 4,5 the axis is row 5, and the only shots left are the
			// four's open ends, 2,5 and 5,5.
			assertTrue(shot.y == 5 && (shot.x == 2 || shot.x == 5));
		}
	}

	/** Once the followed ship is sunk, the shooter follows the hit left on another. */
	@Test
	public void theComputerTurnsToAnotherHitShipOnceItsOwnIsSunk() {
		App.launch();
		Entity two = ship(2, 1), other = ship(2, 1);
		f.placeShip(two, 0, 0);
		f.placeShip(other, 5, 5);
		AutoShooter shooter = new AutoShooter();
		shooter.setField(f);
		f.shoot(0, 0);
		shooter.onShotResult(0, 0, two);
		// This is the two's second cell, for which shoot returns 2. The hit at 5,5 is then made on
		// the other ship without telling the shooter.
		assertEquals(2, f.shoot(1, 0));
		f.shoot(5, 5);
		for (int k = 0; k < 10; k++) {
			ShotRequest shot = new ShotRequest();
			shooter.shoot(shot);
			// All ten aims land beside 5,5, so the shooter has moved to the other hit ship every
			// time.
			assertEquals(1, Math.abs(shot.x - 5) + Math.abs(shot.y - 5));
		}
	}

	@Test
	public void theComputersTrackedHitOutlivesTheSaveData() {
		App.launch();
		new AutoShooter().onShotResult(4, 6, null);
		// The game is refreshed between the two shooters; the new shooter still reports 4,6, which
		// the assert packs as 4 * 10 + 6 = 46.
		Game.getInstance().refresh();
		AutoShooter next = new AutoShooter();
		assertEquals(46, next.lastX * 10 + next.lastY);
	}

	/** First from the save data (then copied to the engine's store), later from that store. */
	@Test
	public void aBoardLoadsFromTheSaveDataFirstThenFromTheEnginesStore() {
		App.launch();
		f.placeShip(ship(3, 2), 1, 1);
		f.cellAt(0, 9).addFlag(8);
		// Writes the board as JSON under its name, with accept2 set to true, which is the state
		// the first load finds.
		RuntimeEnvironment.getApplication().getSharedPreferences("savedata", 0).edit()
			.putString("enemyfield", f.toJson().toString()).putBoolean("accept2", true).commit();
		SaveData save = Game.getInstance().getSaveData();
		ShipField loaded = field("enemyfield");
		loaded.load(save);
		// The three placed at 1,1 in orientation 2 covers rows 1 to 3, so cell 1,3 carries flag 2.
		assertTrue(loaded.cellAt(1, 3).hasFlag(2));
		// After the load, accept2 reads false even though the default is true, so the load wrote
		// it false; the engine's store then returns the same JSON.
		assertFalse(save.getBoolean("accept2", true));
		assertEquals(f.toJson().toString(), GameGlobals.engine.loadString(1764441234, true));
		loaded.cellAt(5, 5).addFlag(4);
		loaded.save(save);
		ShipField again = field("enemyfield");
		again.load(save);
		// The second load has both flag 4, added after the first load, and flag 8 from the
		// original JSON, so save wrote the whole board.
		assertTrue(again.cellAt(5, 5).hasFlag(4) && again.cellAt(0, 9).hasFlag(8));
	}
}
