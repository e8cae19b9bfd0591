/*
 * Plain mutable holder for a shot's type and target cell x, y.
 */
package northern.captain.seabattle.view.game;

/**
 * A shot asked of a Shooter: its type and target cell.
 */
public class ShotRequest {

	public int type;

	public int x;

	public int y;
}
