/*
 * x and y are fixed at creation; length stays 0 until assigned.
 */
package northern.captain.seabattle.path;

/** A point of a WaypointPath and the path's length from its start up to here. */
final class Waypoint {
	final int x;
	final int y;
	float length;

	Waypoint(WaypointPath path, int x, int y) {
		this.x = x;
		this.y = y;
	}
}
