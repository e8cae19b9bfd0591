/*
 * Holds no state; each getAtlas reads SkinCache.instance anew, so a replaced cache or atlas is
 * seen without touching current.
 */
package northern.captain.seabattle.ui.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * The skin in use: current reads through to SkinCache.instance, whichever loader is set there.
 */
public final class Skins {
    public static final Skins current = new Skins();

    public TextureAtlas getAtlas() {
        return SkinCache.instance.getAtlas();
    }
}
