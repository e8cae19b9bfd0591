/*
 * A static slot for the window factory: getFactory returns null until setFactory runs, and a later
 * set replaces it.
 */
package northern.captain.seabattle.objects;

import northern.captain.seabattle.hud.BaseFactory;

/** Holds the factory of the HUD's windows, set at start. */
public class ObjectProvider {
	private static BaseFactory factory;

	public static void setFactory(BaseFactory f) {
		factory = f;
	}

	public static BaseFactory getFactory() {
		return factory;
	}
}
