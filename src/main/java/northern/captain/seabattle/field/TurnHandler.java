/*
 * Interface for taking a placed board and then starting play on it.
 */
package northern.captain.seabattle.field;

/**
 * Takes the player's placed board and starts the turns on it.
 */
public interface TurnHandler {

	void setBoard(ShipBoard board);

	void start();
}
