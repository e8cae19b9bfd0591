/*
 * Holds a fleet on a grid and places, removes and checks ships using FieldBase's cells, ships
 * list, entities list and counters. A ship covers cells from its anchor, along x for orientation 1
 * and along y otherwise. Placement moves a ship back inside the grid, writes it into the cells and
 * updates ships/cnt/totals. markAround then sets or clears flag 16 on the box around the ship, and
 * flag 16 is what hasMarked and allSunk read. Entities with GRID_FLAG also go into entities, with
 * flag 64 on their anchor cell, and the optional CarrierListener hears of each add and remove.
 */
package northern.captain.seabattle.field;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import northern.captain.seabattle.field.model.CarrierListener;
import northern.captain.seabattle.field.model.CarrierShip;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;

/**
 * Field for ships disposition
 * 
 * 
 * @see CarrierListener
 */
public class ShipField extends SavedField implements ShipBoard {

	/**
	 * Scratch list for countNeighbours. Because it is shared, calls to countNeighbours must not
	 * nest.
	 */
	private List neighbours = new ArrayList();

	/**
	 * When this is null, add and remove events are not reported.
	 */
	protected CarrierListener listCrs = null;

	/**
	 * Creates new board with given name and layout
	 * 
	 * @param layout
	 */
	public ShipField(String name, FieldLayout layout){
		super(name, layout);
	}

	/**
	 * Place ship to given position
	 * 
	 * @param ship -
	 *            ship to place
	 * @param startx -
	 *            destination column
	 * @param starty -
	 *            destination row
	 * @return true if successful, false otherwize
	 */
	@Override
	public final boolean placeShip(Entity ship, int startx, int starty){
		boolean result = false;
		int style = ship.getOrientation();
		int len = ship.getLength();;

		// Example: max 10, a horizontal length-3 ship and startx 9 give eox 11, so startx moves
		// back by 2 to 7 and the ship covers 7..9.
		int eox = startx + (style == 1 ? len - 1 : 0);
		int eoy = starty + (style == 2 ? len - 1 : 0);
		
		if (eox >= max){
			startx -= eox - max + 1;
		}
		if (eoy >= maxy){
			starty -= eoy - maxy + 1;
		}

		// Cells and counters change only after canPlace agrees. Unlike forcePlaceShip, this path
		// ignores the entity's flags and never calls markAround or addShipAt.
		if (canPlace(startx, starty, style, len)){
			for (int i = 0; i < len; i++){
				int ex = startx + (style == 1 ? i : 0);
				int ey = starty + (style == 2 ? i : 0);
				cells[ex][ey].setEntity(ship);
				refreshCell(ex, ey);
			}
			ship.setPosition(startx, starty);

			ships.add(ship);
			cnt[ship.size]++;
			totals++;
			ship.turnMark = turn;

			result = true;
		}
		return result;
	}

	@Override
	public boolean forcePlaceShip(Entity ship, int startx, int starty){
		int style = ship.getOrientation();
		int len = ship.getLength();
		int flags = ship.getFlags();

		int eox = startx + (style == 1 ? len - 1 : 0);
		int eoy = starty + (style == 2 ? len - 1 : 0);

		if (eox >= max){
			startx -= eox - max + 1;
		}
		if (eoy >= maxy){
			starty -= eoy - maxy + 1;
		}

		ship.turnMark = turn;
		ship.setPosition(startx, starty);

		for (int i = 0; i < len; i++){
			int ex = startx + (style == 1 ? i : 0);
			int ey = starty + (style == 2 ? i : 0);
			cells[ex][ey].setEntity(ship);
			// In mode 3, and for ships that are not placed, cells are not refreshed.
			if (ship.isPlaced() &&
				getMode() != 3){
				refreshCell(ex, ey);
			}
		}

		if ((Entity.LIST_FLAG & flags) > 0){
			ships.add(ship);
			cnt[ship.size]++;
			totals++;
		}

		if ((Entity.GRID_FLAG & flags) > 0){
			addShipAt(ship, startx, starty);
		}

		markAround(startx, starty, ship, true);
		return true;
	}

	/**
	 * Method, marking cells around ship's placement.
	 */
	protected final void markAround(int startx, int starty, Entity ship, boolean create){
		int sl = ship.getOrientation();
		int l = ship.getLength();
		for (int i = -1; i <= l; i++){
			for (int j = -1; j <= 1; j++){
				int ex = startx + (sl == 1 ? i : j);
				int ey = starty + (sl == 2 ? i : j);
				if (ex >= 0 && ex < max && ey >= 0 && ey < maxy){
					boolean eval = false;
					CellResult cr = cells[ex][ey];
					if (cr.hasFlag(2)){
						int c = countNeighbours(ex, ey, null);
						eval = c > 1;
					}

					eval = eval || (j == 0 &&
						i >= 0 &&
						i < l &&
						create &&
						(cr.hasFlag(4) || cr.hasFlag(8)));

					if (eval){
						cr.addFlag(16);
					} else {
						cr.removeFlag(16);
					}
				}
			}
		}
	}

	/**
	 * Remove given ship from board
	 * 
	 * @param ship -
	 *            ship to remove
	 */
	@Override
	public void removeShip(Entity ship){
		int bx = ship.posX;
		int by = ship.posY;
		ship.turnMark = 0;

		int iadd = 0;
		int jadd = 0;

		if (ship.getOrientation() == 1){
			iadd = 1;
		} else {
			jadd = 1;
		}

		if ((ship.getFlags() & Entity.LIST_FLAG) > 0){
			ships.remove(ship);
			cnt[ship.size]--;
			totals--;
		}

		if (ship instanceof CarrierShip){
			entities.remove(ship);
			if (listCrs != null){
				listCrs.removeCarrier((CarrierShip) ship);
			}
		}

		// Mode 3 skips the cell refreshes and all flag-4 and flag-16 cleanup.
		boolean markSpare = getMode() != 3;
		for (int idx = 0; idx < ship.size; idx++){
			int ix = idx * iadd + bx;
			int iy = idx * jadd + by;
			CellResult cr = cells[ix][iy];

			Entity other = entityAt(ix, iy, ship);
			cr.setEntity(other);

			if (markSpare){
				if (other != null &&
					other.isPlaced()){
					refreshCell(ix, iy);
				} else if (Entity.NEIGHBOUR_MODE != 2 &&
					ship.isPlaced() &&
					countNeighbours(ix, iy, ship) > 0){
					cr.addFlag(4);
				}
			}
		}

		markAround(bx, by, ship, false);

		for (int idx = 0; idx < ship.size && markSpare; idx++){
			int ax = bx + idx * iadd;
			int ay = by + idx * jadd;
			if (ship.isPlaced()){
				for (int i = ax - 1; i <= ax + 1; i++){
					if (i < 0 || i >= max){
						continue;
					}
					for (int j = ay - 1; j <= ay + 1; j++){
						if (j < 0 || j >= maxy){
							continue;
						}
						CellResult cr = cells[i][j];
						// Flag 16 survives only where two or more entities still touch the cell.
						// Flag 4 is removed only when no entity is left around the cell.
						if (cr.hasFlag(16) && countNeighbours(i, j, null) <= 1){
							cr.removeFlag(16);
						}
						if (cr.hasFlag(4) &&
							!cr.hasFlag(16) &&
							countNeighbours(i, j, null) == 0){
							cr.removeFlag(4);
						}
					}
				}
			}
		}

		ship.attachTo(this);
	}

	/**
	 * Counts distinct entities around flag-2 cells in a 3x3 window, or only the cell itself when
	 * NEIGHBOUR_MODE is 2. Reuses the shared neighbours list, so calls must not nest.
	 */
	private int countNeighbours(int cx, int cy, Entity myentity){
		neighbours.clear();

		int verbose = Entity.NEIGHBOUR_MODE == 2 ? 0 : 1;
		for (int i = cx - verbose; i <= cx + verbose; i++){
			if (i < 0 || i >= max){
				continue;
			}
			for (int j = cy - verbose; j <= cy + verbose; j++){
				if (j < 0 || j >= maxy){
					continue;
				}
				CellResult cr = cells[i][j];
				if (cr.hasFlag(2)){
					for (Entity entity : entitiesAround(i, j, myentity)){
						// contains counts an entity once even when it touches several cells of the
						// window.
						if (!neighbours.contains(entity)){
							neighbours.add(entity);
						}
					}
				}
			}
		}

		return neighbours.size();
	}

	/**
	 * Check if any cells are automatically marked
	 * 
	 * @return true if there are automatically marked cells, false otherwise
	 */
	@Override
	public final boolean hasMarked(){
		boolean result = false;
		for (int idx = 0; idx < max; idx++){
			for (int idy = 0; idy < maxy; idy++){
				if (cells[idx][idy].hasFlag(16)){
					result = true;
					// break leaves only the inner loop. The result stays true while the outer loop
					// runs on.
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Check the board has no automatically marked cells and holds the full ship count
	 * 
	 * @return true if nothing is marked and all ships are listed
	 */
	@Override
	public final boolean allSunk(){
		boolean result = !hasMarked() && ships.size() == Entity.SHIP_COUNT;
		return result;
	}

	/**
	 * Reveal all ships on board.
	 */
	@Override
	public final void revealShips(){
		for (int idx = 0; idx < max; idx++){
			for (int idy = 0; idy < maxy; idy++){
				CellResult cr = cells[idx][idy];
				if (cr.hasFlag(2)){
					refreshCell(idx, idy);
				}
			}
		}
	}

	@Override
	public final int countOccupied(){
		int amount = 0;
		for (int i = 0; i < max; i++){
			for (int j = 0; j < maxy; j++){
				CellResult cell = cells[i][j];
				amount += cell.isOccupied() ? 1 : 0;
			}
		}
		return amount;
	}

	@Override
	public final void setListener(CarrierListener lis){
		listCrs = lis;
	}

	@Override
	public final void addShipAt(Entity ship, int bx, int by){
		// With a listener set, ship must be a CarrierShip, because of the cast below. Flag 64
		// marks the anchor only for in-range anchors of GRID_FLAG entities.
		entities.add(ship);
		ship.posX = bx;
		ship.posY = by;
		ship.turnMark = turn;
		if (bx >= 0 && by >= 0 && (ship.getFlags() & Entity.GRID_FLAG) > 0){
			cells[bx][by].addFlag(64);
		}

		if (listCrs != null){
			listCrs.addCarrier((CarrierShip) ship);
		}
	}

	@Override
	public final void removeShipAt(Entity ship){
		entities.remove(ship);
		if (listCrs != null){
			listCrs.removeCarrier((CarrierShip) ship);
		}

		// Flag 64 stays while any other entity still has the same anchor. Example: two entities
		// anchored at (2,2) need two removals before the flag clears.
		for (Iterator it = entities.iterator(); it.hasNext();){
			Entity ent = (Entity) it.next();
			if (ent.posX == ship.posX &&
				ent.posY == ship.posY){
				return;
			}
		}

		if ((ship.getFlags() & Entity.GRID_FLAG) > 0){
			cells[ship.posX][ship.posY].removeFlag(64);
		}
	}

	@Override
	public final boolean hasShipAt(Entity ship, int cx, int cy){
		boolean has = false;
		// A match needs the same anchor and the same category.
		for (Iterator it = entities.iterator(); it.hasNext();){
			Entity other = (Entity) it.next();
			if (other.posX == cx &&
				other.posY == cy &&
				other.getCategory() == ship.getCategory()){
				has = true;
				break;
			}
		}
		return has;
	}

	@Override
	public final void clearAll(){
		// Each entity goes through removeShipAt, so the listener and flag 64 are updated before
		// the base class clears the cells. A null entry stops the loop.
		while (entities.size() > 0){
			Entity ent = entities.get(0);
			if (ent == null){
				break;
			}
			removeShipAt(ent);
		}
		super.clearAll();
	}

	@Override
	public final int reloadShips(int side){
		int oldside = getMode();
		// Works under the given mode, which is restored before returning. The loop runs over a
		// copy because removeShip changes the ships list.
		setMode(side);

		List coll = new ArrayList(getShips());
		int lost = 0;

		for (Iterator it = coll.iterator(); it.hasNext();){
			Entity ent = (Entity) it.next();
			int cat = ent.getCategory();
			if (cat == 10){
				continue;
			}
			removeShip(ent);
			lost += 1;
			// Category 7 or kind 4 ships are rebuilt through ShipFactory at their old anchor. They
			// still count in lost.
			if (cat == 7 ||
				ent.getKind() == 4){
				Entity cp = ShipFactory.getInstance().create(ent.getShipId(), ent.getOrientation());
				forcePlaceShip(cp, ent.posX, ent.posY);
			}
		}

		setMode(oldside);
		return lost;
	}

	@Override
	public final void validate(){
		for (Entity ship : getShips()){
			markAround(ship.posX, ship.posY, ship, true);
		}
	}
}
