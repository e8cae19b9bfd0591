/*
 * ShipField variant whose removeShip and forcePlaceShip write cells with replaceEntity and never
 * call refreshCell. It also skips the neighbour-based flag-4 and flag-16 cleanup that ShipField
 * performs. Removal still updates the list, counters, entities and listener and ends with
 * markAround(create false) and attachTo. Forced placement still moves ships back inside the grid,
 * honours LIST_FLAG and GRID_FLAG and ends with markAround(create true).
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.CarrierShip;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;

/**
 * This field does not count on neighbour cells.
 * 
 *
 */
public final class ShipFieldQuick extends ShipField {
	public ShipFieldQuick(String name, FieldLayout l){
		super(name, l);
	}

	@Override
	public final void removeShip(Entity ship){
		int bx = ship.posX, by = ship.posY;
		ship.turnMark = 0;

		int iadd = 0, jadd = 0;
		if (ship.getOrientation() == 1)
			iadd = 1;
		else
			jadd = 1;

		if ((ship.getFlags() & Entity.LIST_FLAG) > 0){
			ships.remove(ship);
			cnt[ship.size]--;
			totals--;
		}

		if (ship instanceof CarrierShip){
			entities.remove(ship);
			if (listCrs != null)
				listCrs.removeCarrier((CarrierShip) ship);
		}

		for (int idx = 0; idx < ship.size; idx++){
			int ix = idx * iadd + bx;
			int iy = idx * jadd + by;
			CellResult cr = cells[ix][iy];

			Entity other = entityAt(ix, iy, ship);
			// Each covered cell goes back to the other entity there, as found by entityAt while
			// excluding this ship.
			cr.replaceEntity(other);
		}

		markAround(bx, by, ship, false);
		ship.attachTo(this);
	}

	@Override
	public final boolean forcePlaceShip(Entity ship, int startx, int starty){
		int style = ship.getOrientation();
		int len = ship.getLength();
		int flags = ship.getFlags();

		int eox = startx + (style == 1 ? len - 1 : 0);
		int eoy = starty + (style == 2 ? len - 1 : 0);

		// Same shift as ShipField: an end past the last column or row moves the start back.
		if (eox >= max)
			startx -= eox - max + 1;
		if (eoy >= maxy)
			starty -= eoy - maxy + 1;

		ship.turnMark = turn;
		ship.setPosition(startx, starty);

		for (int i = 0; i < len; i++){
			int ex = startx + (style == 1 ? i : 0);
			int ey = starty + (style == 2 ? i : 0);
			cells[ex][ey].replaceEntity(ship);
		}

		if ((Entity.LIST_FLAG & flags) > 0){
			ships.add(ship);
			cnt[ship.size]++;
			totals++;
		}

		if ((Entity.GRID_FLAG & flags) > 0)
			addShipAt(ship, startx, starty);

		markAround(startx, starty, ship, true);
		return true;
	}
}
