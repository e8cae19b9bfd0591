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
}
