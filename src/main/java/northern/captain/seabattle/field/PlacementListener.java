/*
 * Callback interface for the two events of dragging a ship.
 */
package northern.captain.seabattle.field;

/**
 * Told when the player starts dragging a ship and when a dragged ship lands on the board.
 */
public interface PlacementListener {

	void onDragStarted();

	void onShipPlaced();
}
