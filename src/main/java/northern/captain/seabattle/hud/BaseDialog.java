/*
 * A panel that keeps its name and builds from a window context. build ignores the context here and
 * only creates the root and content tables for the game.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.panel.BasePanel;

/**
 * A HUD window, built with a window context.
 */
public class BaseDialog extends BasePanel {
    protected final String windowName;

    public BaseDialog(String name) {
        super(name);
        this.windowName = name;
    }

    public void build(Game game, WindowContext context) {
        create(game);
    }
}
