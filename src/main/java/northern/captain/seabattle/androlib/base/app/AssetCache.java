package northern.captain.seabattle.androlib.base.app;

import northern.captain.seabattle.engine.assets.core.ResourceManager;

/** The app's resource manager, made at start (assets.Assets.cache). */
public class AssetCache extends ResourceManager {
}
