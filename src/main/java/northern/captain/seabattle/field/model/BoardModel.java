/*
 * Operations for setting up a fleet on a board: putting ships on and off, conflict marks, counts
 * and completeness, refilling ships by side and picking a ship by index. Changes to the entity
 * grid are reported to a CarrierListener.
 */
package northern.captain.seabattle.field.model;

/**
 * Board holding ships in a counted list and entities in a grid of start cells.
 */
public interface BoardModel {

	boolean placeShip(Entity ship, int x, int y);

	boolean forcePlaceShip(Entity ship, int x, int y);

	void removeShip(Entity ship);

	boolean hasMarked();

	boolean allSunk();

	void revealShips();

	int countOccupied();

	void setListener(CarrierListener listener);

	void addShipAt(Entity ship, int x, int y);

	void removeShipAt(Entity ship);

	boolean hasShipAt(Entity ship, int x, int y);

	void clearAll();

	int reloadShips(int side);

	/**
	 * style is the orientation, 1 along x and 2 along y, and len the number of cells, as
	 * Entity.canPlace passes them.
	 */
	boolean canPlace(int x, int y, int style, int len);

	void setMode(int mode);

	/**
	 * @return the listed entities by size
	 */
	int[] getPlacedCounts();

	/**
	 * @return true when every ship of a full fleet stands on the board
	 */
	boolean isComplete();

	/**
	 * Fixes every listed entity in place, shown.
	 */
	void lock();

	/**
	 * Clears the marks the placing left on the cells (free, 4, and conflict, 16).
	 */
	void normalize();

	/**
	 * Marks the conflicts of every ship again.
	 */
	void validate();

	int countEmptyCells();

	/**
	 * Picks the ship of that index in the list; -1 picks none.
	 */
	void select(int index);
}
