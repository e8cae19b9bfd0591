/*
 * Wraps a loaded layout document as a Hud, the type the result screens' store hands out.
 */
package northern.captain.seabattle.gfx.ui.assets;

import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.ui.layout.Hud;

/**
 * A loaded layout, as the result screens use it.
 */
public class HudLayout extends Hud {
    public HudLayout(Document doc) {
        super(doc);
    }
}
