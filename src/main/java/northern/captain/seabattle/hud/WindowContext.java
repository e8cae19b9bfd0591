/*
 * A plain holder passed to build: the caller fills both public fields and the window being built
 * reads them.
 */
package northern.captain.seabattle.hud;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.ui.widgets.Hud;

/**
 * What a window is built with: the widget maker and the atlas of its pictures.
 */
public class WindowContext {
    public Hud builder;
    public TextureAtlas skin;
}
