/*
 * Points the shared resource manager at Assets.cache, the cache this start made, so loads go
 * through it.
 */
package northern.captain.seabattle.androlib.base.app;

import northern.captain.seabattle.assets.Assets;

/** The app's start: its resources load through the cache made at start, not one of an earlier run. */
public class AppInitializer {
	public static void init() {
		Assets.manager = Assets.cache;
	}
}
