/*
 * Callbacks through which a match reports turns, resets and shot results to whoever watches it.
 */
package northern.captain.seabattle.field.model;

/**
 * Told of the course of a match.
 */
public interface GameListener {

	void onTurnChanged(int turn, int side);

	void onGameReset(int isFirstTurn, int type, Entity ship);

	/**
	 * A shot at (x, y) hit ship.
	 */
	void onShotResult(int x, int y, Entity ship);
}
