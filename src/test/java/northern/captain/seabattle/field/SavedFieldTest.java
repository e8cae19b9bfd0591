package northern.captain.seabattle.field;

import static org.junit.Assert.*;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameGlobals;
import northern.captain.seabattle.Opponent;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.SaveData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AutoShooter and SavedField, both kept in the save store. */
@RunWith(RobolectricTestRunner.class)
public class SavedFieldTest {

	ShipField f = ShipFieldTest.field("enemyfield");

	@Before
	public void setUp(){
		AppState.application = RuntimeEnvironment.getApplication();
		new TestGame(){
			{
				instance = this;
			}
		};
	}

	@Test
	public void shooterPicksOnlyUnshotCell(){
		for (int i = 0; i < 10; i++){
			for (int j = 0; j < 10; j++){
				f.cellAt(i, j).addFlag(i == 7 && j == 3 ? 0 : j % 2 == 0 ? 8 : 4);
			}
		}
		AutoShooter shooter = new AutoShooter();
		shooter.setField(f);
		ShotRequest req = new ShotRequest();
		shooter.shoot(req);
		assertEquals(1, req.type);
		assertEquals(7, req.x);
		assertEquals(3, req.y);
	}

	@Test
	public void shooterFollowsHitAlongAxis(){
		f.placeShip(ShipFieldTest.ship(4, 1), 2, 5);
		f.cellAt(3, 5).addFlag(8);
		AutoShooter shooter = new AutoShooter();
		shooter.setField(f);
		ShotRequest req = new ShotRequest();
		shooter.shoot(req);
		assertEquals(1, Math.abs(req.x - 3) + Math.abs(req.y - 5));
		f.cellAt(4, 5).addFlag(8);
		shooter.onShotResult(4, 5, null);
		for (int k = 0; k < 10; k++){
			shooter.shoot(req);
			assertEquals(5, req.y);
			assertTrue(req.x == 2 || req.x == 5);
		}
	}

	@Test
	public void shooterKeepsTrackedCellThroughSaveData(){
		AutoShooter shooter = new AutoShooter();
		shooter.onShotResult(4, 6, null);
		Game.getInstance().refresh();
		AutoShooter next = new AutoShooter();
		assertEquals(4, next.lastX);
		assertEquals(6, next.lastY);
	}

	@Test
	public void fieldFirstLoadsSaveDataThenEngineStore(){
		f.placeShip(ShipFieldTest.ship(3, 2), 1, 1);
		f.cellAt(0, 9).addFlag(8);
		RuntimeEnvironment.getApplication().getSharedPreferences("savedata", 0).edit()
			.putString("enemyfield", f.toJson().toString()).commit();
		SaveData save = Game.getInstance().getSaveData();
		ShipField loaded = ShipFieldTest.field("enemyfield");
		loaded.load(save);
		assertEquals(1, loaded.getShips().size());
		assertTrue(loaded.cellAt(1, 3).hasFlag(2));
		assertFalse(save.getBoolean("accept2", true));
		assertEquals(f.toJson().toString(), GameGlobals.engine.loadString(1764441234, true));

		loaded.cellAt(5, 5).addFlag(4);
		loaded.save(save);
		ShipField again = ShipFieldTest.field("enemyfield");
		again.load(save);
		assertTrue(again.cellAt(5, 5).hasFlag(4));
		assertTrue(again.cellAt(0, 9).hasFlag(8));
	}

	@Test
	public void myFieldKeepsItsOwnKey(){
		SaveData save = Game.getInstance().getSaveData();
		ShipField mine = ShipFieldTest.field("myfield");
		mine.placeShip(ShipFieldTest.ship(2, 1), 0, 0);
		mine.save(save);
		f.save(save);
		ShipField loaded = ShipFieldTest.field("myfield");
		loaded.load(save);
		assertEquals(1, loaded.getShips().size());
		ShipField other = ShipFieldTest.field("enemyfield");
		other.load(save);
		assertTrue(other.getShips().isEmpty());
	}

	@Test
	public void opponentKeepsTheAxisBetweenShots(){
		Entity four = ShipFieldTest.ship(4, 1);
		f.placeShip(four, 2, 5);
		Opponent op = new Opponent(new AutoShooter());
		op.start();
		op.aim(f);
		for (int x = 3; x <= 4; x++){
			op.onShot(x, 5, f.shoot(x, 5), four);
		}
		for (int k = 0; k < 10; k++){
			ShotRequest req = op.aim(f);
			assertEquals(5, req.y);
			assertTrue(req.x == 2 || req.x == 5);
		}
	}
}
