/*
 * Callback interface reporting a move between two cells along a direction.
 */
package northern.captain.seabattle.field;

/**
 * An opponent told of a ship's move: from (fromX, fromY) to (toX, toY), along dir.
 */
public interface ShotSender {

	void send(int fromX, int fromY, int toX, int toY, int dir);
}
