package northern.captain.seabattle.field;

import static org.junit.Assert.*;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameSession;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import org.junit.Test;

public class ShipFieldTest {

	static ShipField field(String name){
		return new ShipField(name, new FieldLayout(null));
	}

	static Entity ship(int type, int orientation){
		return ShipFactory.getInstance().create(type, orientation);
	}

	@Test
	public void placeShiftsBackInsideAndRefusesTouching(){
		ShipField f = field("enemyfield");
		Entity four = ship(4, 1);
		assertTrue(f.placeShip(four, 8, 0));
		assertEquals(6, four.posX);
		assertTrue(f.cellAt(9, 0).hasFlag(2));
		assertFalse(f.placeShip(ship(2, 2), 5, 1));
		assertFalse(f.placeShip(ship(2, 2), -1, 5));
		assertEquals(1, f.getShips().size());
	}

	@Test
	public void removingShipClearsConflictAndMarksFreeCells(){
		ShipField f = field("enemyfield");
		Entity a = ship(2, 1), b = ship(1, 1);
		f.forcePlaceShip(a, 0, 0);
		f.forcePlaceShip(b, 2, 1);
		assertTrue(f.cellAt(1, 0).hasFlag(16));
		assertTrue(f.hasMarked());
		f.removeShip(b);
		assertFalse(f.hasMarked());
		assertTrue(f.cellAt(2, 1).hasFlag(4));
		assertFalse(f.cellAt(2, 1).hasFlag(2));
		f.removeShip(a);
		assertFalse(f.cellAt(2, 1).hasFlag(4));
		assertEquals(0, f.countOccupied());
	}

	@Test
	public void allSunkNeedsFullFleetWithoutMarks(){
		ShipField f = field("enemyfield");
		int[][] fleet = {{4, 0, 0}, {3, 5, 0}, {3, 0, 2}, {2, 4, 2}, {2, 7, 2}, {2, 0, 4},
			{1, 3, 4}, {1, 5, 4}, {1, 7, 4}, {1, 9, 4}};
		for (int[] s : fleet){
			assertTrue(f.placeShip(ship(s[0], 1), s[1], s[2]));
		}
		assertTrue(f.allSunk());
		f.cellAt(9, 9).addFlag(8);
		f.forcePlaceShip(ship(1, 1), 9, 9);
		assertTrue(f.hasMarked());
		assertFalse(f.allSunk());
	}

	@Test
	public void quickFieldSetsNoNeighbourFlags(){
		ShipFieldQuick f = new ShipFieldQuick("enemyfield", new FieldLayout(null));
		Entity a = ship(2, 1);
		f.forcePlaceShip(a, 0, 0);
		f.forcePlaceShip(ship(1, 1), 2, 1);
		assertFalse(f.hasMarked());
		assertFalse(f.cellAt(0, 0).hasFlag(2));
		assertEquals(3, f.countOccupied());
		f.removeShip(a);
		assertNull(f.cellAt(0, 0).getEntity());
		assertFalse(f.cellAt(1, 0).hasFlag(4));
		assertEquals(1, f.countOccupied());
	}

	@Test
	public void reloadShipsRecreatesWeaponsAndKeepsCarrier(){
		ShipField f = field("enemyfield");
		f.placeShip(ship(2, 1), 0, 0);
		Entity dutch = ship(7, 1), carrier = ship(10, 1);
		f.forcePlaceShip(dutch, 5, 5);
		f.forcePlaceShip(carrier, 8, 8);
		assertTrue(f.cellAt(8, 8).hasFlag(64));
		assertEquals(2, f.reloadShips(3));
		assertEquals(0, f.getMode());
		assertEquals(2, f.getShips().size());
		assertTrue(f.getShips().contains(carrier));
		Entity copy = f.cellAt(5, 5).getEntity();
		assertNotSame(dutch, copy);
		assertEquals(7, copy.getCategory());
		assertNull(f.cellAt(0, 0).getEntity());
	}

	@Test
	public void markerCopiesPlayersSpareShipsOnce(){
		ShipField mine = field("myfield"), enemy = field("enemyfield");
		Entity spare = ship(6, 1);
		mine.placeShip(spare, 4, 4);
		new TestGame(){
			{
				instance = this;
				session = new GameSession();
				session.board = mine;
			}
		};
		ShipMarker marker = new ShipMarker();
		marker.markSpareShips(mine);
		assertFalse(mine.hasShipAt(spare, 4, 4));
		marker.markSpareShips(enemy);
		marker.markSpareShips(enemy);
		assertTrue(enemy.hasShipAt(spare, 4, 4));
		enemy.removeShipAt(spare);
		assertFalse(enemy.hasShipAt(spare, 4, 4));
	}

	@Test
	public void restoredShotCellsAreTheShipsHits(){
		ShipField f = field("enemyfield");
		f.placeShip(ship(1, 1), 0, 0);
		f.placeShip(ship(2, 1), 5, 5);
		assertEquals(2, f.shoot(0, 0));
		ShipField g = field("enemyfield");
		g.restore(f.toJson());
		assertEquals(1, g.getScore());
	}
}
