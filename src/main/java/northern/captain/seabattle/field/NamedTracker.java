/*
 * Tracker carrying a fixed name given at construction.
 */
package northern.captain.seabattle.field;

/**
 * A tracker known by the name of its track.
 */
public class NamedTracker implements Tracker {
	public final String name;

	public NamedTracker(String name) {
		this.name = name;
	}
}
