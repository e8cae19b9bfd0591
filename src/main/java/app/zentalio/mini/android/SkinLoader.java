package app.zentalio.mini.android;

import northern.captain.seabattle.engine.skin.SkinCache;

/** The skin of this app; ZentalioNCMini sets it as SkinCache.instance at start. */
public class SkinLoader extends SkinCache {
}
