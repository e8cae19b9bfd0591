/*
 * Carries the hud that makes a panel's buttons and labels, and the atlas they draw from.
 */
package northern.captain.seabattle.panel;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.ui.widgets.Hud;

/**
 * What a panel is built with: the widget maker and the atlas of its pictures.
 */
public class PanelContext {
    public Hud hud;
    public TextureAtlas theme;
}
