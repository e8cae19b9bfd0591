/*
 * Creates the shared ResourceManager on the first getManager call. The field is public, so it can
 * be replaced.
 */
package northern.captain.seabattle.engine.assets.core;

/** Holds the game's one resource manager. */
public class Assets {
	public static ResourceManager manager;

	public static ResourceManager getManager() {
		if (manager == null)
			manager = new ResourceManager();
		return manager;
	}
}
