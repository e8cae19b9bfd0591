/*
 * Startup hook: init installs ShipMarker and does nothing else.
 */
package northern.captain.seabattle.field;

/** The fields' parts at start: the marker copying spare ships between boards. */
public class FieldSetup {
	public static void init() {
		ShipMarker.install();
	}
}
