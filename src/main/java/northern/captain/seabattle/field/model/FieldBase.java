/*
 * Board model used both for placing ships and for battle: a grid of CellResult indexed [x][y], the
 * counted ship list with per-size totals in cnt, and a second list for grid entities. Ships go on
 * through canPlace and forcePlaceShip, or placeRest for a random fleet. shoot marks cells and
 * records hits, and getScore tells how many listed ships still float. toJson and restore save and
 * rebuild the ships and every cell's flags, and reset clears a battle's marks while the fleet
 * stays.
 */
package northern.captain.seabattle.field.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.Arrays;
import java.util.Random;

/**
 * Board of layout's grid size: cells, the counted ship list (with counts per size) and the
 * entity grid.
 */
public class FieldBase implements Board {

	protected final String name;

	protected final int max;

	protected final int maxy;

	protected final CellResult[][] cells;

	protected final List<Entity> ships = new ArrayList<Entity>();

	protected final List<Entity> entities = new ArrayList<Entity>();

	/**
	 * Indexed by ship size and sized by sizeLimit; forcePlaceShip raises the slot of each placed
	 * size.
	 */
	protected final int[] cnt = new int[Entity.sizeLimit];

	protected int totals;

	protected int turn = 1;

	private int mode;

	/** The picked ship's index in the list, -1 for none. */
	protected int selected = -1;

	public FieldBase(String name, LayoutBase layout){
		this.name = name;
		max = layout.gridCols;
		maxy = layout.gridRows;
		cells = new CellResult[max][maxy];
		for (int i = 0; i < max; i++){
			for (int j = 0; j < maxy; j++){
				cells[i][j] = new CellResult(i, j);
			}
		}
	}

	/**
	 * Puts the ship on its cells and in the counted list, checking nothing.
	 */
	public boolean forcePlaceShip(Entity ship, int x, int y){
		// Callers must pass a start where every cell lies on the board and a size below sizeLimit;
		// otherwise an ArrayIndexOutOfBoundsException is thrown, and cells set before it stay set.
		ship.setPosition(x, y);
		for (int i = 0; i < ship.size; i++){
			// Orientation 1 steps x and 2 steps y: size 3 at (2, 3) along x takes (2, 3), (3, 3)
			// and (4, 3).
			cells[x + (ship.orientation == 1 ? i : 0)][y + (ship.orientation == 2 ? i : 0)].setEntity(ship);
		}
		ships.add(ship);
		cnt[ship.size]++;
		totals++;
		return true;
	}

	@Override
	public final int getWidth(){
		return max;
	}

	@Override
	public final int getHeight(){
		return maxy;
	}

	@Override
	public final boolean inBounds(int x, int y){
		return x >= 0 && x < max && y >= 0 && y < maxy;
	}

	@Override
	public final CellResult cellAt(int x, int y){
		return inBounds(x, y) ? cells[x][y] : null;
	}

	@Override
	public final int getKind(){
		return "myfield".equals(name) ? 1 : 0;
	}

	@Override
	public final List<Entity> getShips(){
		return ships;
	}

	/**
	 * @return the listed ships still afloat
	 */
	public final int getScore(){
		// With 10 listed ships and 3 sunk this returns 7; BattleEngine ends the match when it
		// reaches 0.
		int afloat = 0;
		for (Entity e : ships){
			afloat += e.isSunk() ? 0 : 1;
		}
		return afloat;
	}

	public final int getMode(){
		return mode;
	}

	public final void setMode(int mode){
		this.mode = mode;
	}

	public final void select(int index){
		selected = index;
	}

	/**
	 * A ship fits when it lies inside the board, on no cell marked 4 or 8, with no ship on or
	 * (unless NEIGHBOUR_MODE is 2) next to its cells.
	 */
	public final boolean canPlace(int x, int y, int style, int len){
		// Example: (2, 3), style 1, length 3 ends at (4, 3); with the ring, the scan runs over x
		// 1..5 and y 2..4.
		int ex = x + (style == 1 ? len - 1 : 0);
		int ey = y + (style == 2 ? len - 1 : 0);
		if (!inBounds(x, y) || !inBounds(ex, ey)){
			return false;
		}
		int ring = Entity.NEIGHBOUR_MODE == 2 ? 0 : 1;
		for (int i = x - ring; i <= ex + ring; i++){
			for (int j = y - ring; j <= ey + ring; j++){
				// Any ship cell in the scanned rectangle blocks, ring included; flags 4 and 8
				// block only on the ship's own cells.
				if (inBounds(i, j) && (cells[i][j].hasFlag(2) ||
					i >= x && i <= ex && j >= y && j <= ey && (cells[i][j].hasFlag(4) || cells[i][j].hasFlag(8)))){
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Shows the cell (flag 1).
	 */
	protected final void refreshCell(int x, int y){
		cells[x][y].addFlag(1);
	}

	/**
	 * @return the first listed or grid entity other than exclude covering the cell, or null
	 */
	protected final Entity entityAt(int x, int y, Entity exclude){
		List<Entity> found = entitiesAround(x, y, exclude);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * @return the distinct listed and grid entities other than exclude covering the cell
	 */
	protected final List<Entity> entitiesAround(int x, int y, Entity exclude){
		List<Entity> found = new ArrayList<Entity>();
		// Listed ships are scanned first, so entityAt prefers them; contains keeps an entity held
		// in both lists from appearing twice.
		for (List<Entity> list : List.of(ships, entities)){
			for (Entity e : list){
				int dx = x - e.posX;
				int dy = y - e.posY;
				boolean covers = e.orientation == 1 ? dy == 0 && dx >= 0 && dx < e.size
					: dx == 0 && dy >= 0 && dy < e.size;
				if (covers && e != exclude && !found.contains(e)){
					found.add(e);
				}
			}
		}
		return found;
	}

	public void clearAll(){
		for (int i = 0; i < max; i++){
			for (int j = 0; j < maxy; j++){
				// New CellResult objects replace the old ones, so cells fetched earlier no longer
				// belong to the board; selected is left as it was.
				cells[i][j] = new CellResult(i, j);
			}
		}
		ships.clear();
		entities.clear();
		Arrays.fill(cnt, 0);
		totals = 0;
	}

	/**
	 * @return {"ships": [[type, orientation, x, y], ...], "cells": [flags by column, then row]}
	 */
	public final JSONObject toJson(){
		JSONArray list = new JSONArray();
		for (Entity e : ships){
			list.put(new JSONArray().put(e.type).put(e.orientation).put(e.posX).put(e.posY));
		}
		JSONArray flags = new JSONArray();
		// Column by column: cell (x, y) lands at x * height + y, so (2, 5) on a 10-row board is
		// entry 25.
		for (int i = 0; i < max; i++){
			for (int j = 0; j < maxy; j++){
				flags.put(cells[i][j].flags);
			}
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ships", list);
		map.put("cells", flags);
		return new JSONObject(map);
	}

	/**
	 * Clears the board, places the ships of json again and then takes its cell flags; cells shot
	 * at are the ships' hits.
	 */
	public final void restore(JSONObject json){
		clearAll();
		JSONArray list = json.optJSONArray("ships");
		for (int i = 0; list != null && i < list.length(); i++){
			JSONArray s = list.optJSONArray(i);
			forcePlaceShip(ShipFactory.getInstance().create(s.optInt(0), s.optInt(1)), s.optInt(2), s.optInt(3));
		}
		JSONArray flags = json.optJSONArray("cells");
		// These flags overwrite the ones forcePlaceShip set, so the saved flags win; a shorter
		// array leaves the remaining cells with their placement flags.
		for (int i = 0; flags != null && i < max * maxy && i < flags.length(); i++){
			cells[i / maxy][i % maxy].flags = flags.optInt(i);
		}
		for (Entity e : ships){
			for (int i = 0; i < e.size; i++){
				// Each ship cell with flag 8 sets that cell's bit of hits, so a restored ship
				// sinks when its saved cells say it did.
				e.hits |= cells[e.posX + (e.orientation == 1 ? i : 0)][e.posY + (e.orientation == 2 ? i : 0)].hasFlag(8) ? 1 << i : 0;
			}
		}
	}

	public final int[] getPlacedCounts(){
		// The board's own array, not a copy: writes through it change the counts.
		return cnt;
	}

	public final boolean isComplete(){
		int placed = 0;
		for (Entity e : ships){
			// Only types below sizeLimit count, so weapons never fill the fleet, and the total
			// must equal SHIP_COUNT exactly.
			placed += e.type < Entity.sizeLimit ? 1 : 0;
		}
		return placed == Entity.SHIP_COUNT;
	}

	public final void lock(){
		for (Entity e : ships){
			e.locked = true;
		}
	}

	public final void normalize(){
		for (CellResult[] column : cells){
			for (CellResult cell : column){
				// Flag 4 also marks misses and freed rings, so a call after shots clears those
				// too; flag 8 stays.
				cell.removeFlag(4 | 16);
			}
		}
	}

	/**
	 * @return the cells no entity stands on
	 */
	public final int countEmptyCells(){
		int empty = 0;
		for (CellResult[] column : cells){
			for (CellResult cell : column){
				empty += cell.isOccupied() ? 0 : 1;
			}
		}
		return empty;
	}

	/**
	 * Places a full fleet at random on the cleared board, the largest ships first; starts again
	 * when a ship finds no place left.
	 */
	public void prepare(){
		clearAll();
		placeRest();
	}

	/**
	 * Places the ships still missing at random, the largest first, keeping those placed; the
	 * whole fleet starts again when a ship finds no place left.
	 */
	public void placeRest(){
		// counts holds the full fleet and cnt what is already placed, so only the shortfall is
		// made: cnt[3] of 1 against 2 makes one more three-cell ship.
		Random random = new Random();
		int[] counts = new int[Entity.sizeLimit];
		Entity.fillShipCounts(counts);
		for (int size = Entity.sizeLimit - 1; size >= Entity.minSize; size--){
			while (cnt[size] < counts[size]){
				Ship ship = (Ship) ShipFactory.getInstance().create(size, 1);
				ship.attachTo(this);
				int[] cells = ship.getPlacements();
				// With no place left, prepare clears the whole board, including ships placed
				// before this call, and runs placeRest again; this call then stops.
				if (cells.length == 0){
					prepare();
					return;
				}
				int cell = cells[random.nextInt(cells.length)];
				ship.setOrientation(Ship.placementOrientation(cell));
				forcePlaceShip(ship, Ship.placementX(cell), Ship.placementY(cell));
			}
		}
	}

	/**
	 * A shot at (x, y): the cell is shot at (8); a ship there takes the hit unless it moves off
	 * (tryRecord), else the cell is a miss (4). The ring of a sunk ship is marked free (4).
	 * @return 0 a miss, 1 a hit, 2 a ship sunk, -1 off the board or shot at before
	 */
	public int shoot(int x, int y){
		CellResult cell = cellAt(x, y);
		// A repeat shot returns before any flag changes, so each cell is recorded once.
		if (cell == null || cell.hasFlag(8)){
			return -1;
		}
		cell.addFlag(8);
		Ship ship = (Ship) cell.getEntity();
		// A miss, or a shot the ship moves off, gets 4 on top of 8, which BattleEngine's anyCell
		// then skips.
		if (ship == null || !ship.tryRecord(this, x, y)){
			cell.addFlag(4);
			return 0;
		}
		if (!ship.isSunk()){
			return 1;
		}
		// Walks the rectangle one cell past the ship on each side: a three-cell ship at (2, 3)
		// along x gives x 1..5 and y 2..4. Occupied cells, the ship's own or a touching ship's,
		// get no mark.
		for (int i = ship.posX - 1; i <= ship.posX + (ship.orientation == 1 ? ship.size : 1); i++){
			for (int j = ship.posY - 1; j <= ship.posY + (ship.orientation == 2 ? ship.size : 1); j++){
				if (inBounds(i, j) && !cells[i][j].isOccupied()){
					cells[i][j].addFlag(4);
				}
			}
		}
		return 2;
	}

	/**
	 * The ships stay for a new battle: shots, marks and hits go.
	 */
	public void reset(){
		for (CellResult[] column : cells){
			for (CellResult cell : column){
				// Removes 4, 8 and 16; flags 1, 2 and 64 stay, so the ships keep their cells and
				// the shown cells stay shown.
				cell.removeFlag(4 | 8 | 16);
			}
		}
		for (Entity e : ships){
			// Only listed ships have their hits cleared; entities kept only in the grid keep
			// theirs.
			e.hits = 0;
		}
	}
}
