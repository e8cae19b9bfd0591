/*
 * Singleton that asks the skin for its atlas on every call and keeps no copy of its own.
 */
package northern.captain.seabattle.gfx.res;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * The atlas all screens share: the skin's.
 */
public final class SharedAtlases {
    public static final SharedAtlases instance = new SharedAtlases();

    public TextureAtlas getAtlas() {
        return SkinCache.instance.getAtlas();
    }
}
