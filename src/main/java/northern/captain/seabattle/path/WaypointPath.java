/*
 * Moves a point along a line of waypoints at constant speed over a fixed number of seconds and
 * hands the position to a particle effect. addPoint builds the line and its running length, update
 * turns elapsed time into a distance along it, and apply copies the resulting integer position.
 */
package northern.captain.seabattle.path;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Класс для поблуждения таки по точкам
 * 
 */
public final class WaypointPath implements Path {
	float duration;

	int x;
	int y;

	float totalLength = 0.0f;
	boolean started = false;
	List waypoints = new ArrayList();

	float elapsed;

	float distance;

	public WaypointPath() {
		super();
	}

	public WaypointPath(float seconds) {
		super();
		duration = seconds;
	}

	/**
	 * Each point after the first stores the path length up to it; for example, (0,0) then (30,40)
	 * gives the second point length 50.
	 */
	public final void addPoint(int x, int y) {
		Waypoint wayp = new Waypoint(this, x, y);

		if (!waypoints.isEmpty()) {
			totalLength += distance((Waypoint)waypoints
					.get(waypoints.size() - 1), wayp);
			wayp.length = totalLength;
		} else {
			this.x = x;
			this.y = y;
		}

		waypoints.add(wayp);
	}

	private static float distance(Waypoint a, Waypoint b) {
		return (float)Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y)
				* (a.y - b.y));
	}

	@Override
	public final void update(float delta) {
		if (!started) {
			elapsed = 0.0f;
			distance = 0.0f;
			// The first update resets progress and needs at least one point.
			Waypoint s = (Waypoint)waypoints.get(0);
			x = s.x;
			y = s.y;
			started = true;
		}

		elapsed += delta;
		if (elapsed >= duration)
			elapsed = duration;

		// Progress is proportional to time: with totalLength 100, duration 2 and elapsed 0.5,
		// distance is 25. A zero duration jumps straight to the end.
		distance = duration > 0 ? (totalLength * elapsed) / duration : totalLength;

		// current stays null when the end of the path has been passed
		Iterator iter = waypoints.iterator();
		Waypoint current = null;
		Waypoint prev = null;
		while (iter.hasNext()) {
			Waypoint next = (Waypoint)iter.next();
			if (next.length <= distance) {
				prev = next;
				continue;
			}
			if (next.length >= distance) {
				current = next;
				break;
			}
		}

		// Past the last point, the position snaps to the last point passed.
		if (current == null) {
			x = prev.x;
			y = prev.y;
			return;
		}

		float weight = distance(prev, current);
		// Interpolates linearly within the segment: prev (0,0) with length 0, current (30,40) with
		// length 50 and distance 25 give fraction 0.5 and position (15,20).
		float fraction = (distance - prev.length) / weight;
		x = (int)(prev.x + (current.x - prev.x) * fraction);
		y = (int)(prev.y + (current.y - prev.y) * fraction);
	}

	@Override
	public final void apply(ParticleEffect target) {
		target.setPosition(x, y);
	}

	@Override
	public final int getDuration() {
		// Converts seconds to milliseconds, for example 2.5 becomes 2500.
		return (int)(duration * 1000);
	}
}
