/*
 * Extends the engine's assets with a static cache that the start code installs as the resource
 * manager.
 */
package northern.captain.seabattle.assets;

import northern.captain.seabattle.androlib.base.app.AssetCache;

/** The game's resources: the cache made at start becomes the resource manager (AppInitializer). */
public class Assets extends northern.captain.seabattle.engine.assets.core.Assets {
	public static AssetCache cache;
}
