package northern.captain.seabattle.ui;

import com.badlogic.gdx.g.a.b.t;
import com.badlogic.gdx.g.a.c.r;

import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * The game's screens as the setup and battle screens reach them; the one made last is instance.
 */
public class ScreenManager extends northern.captain.seabattle.view.ScreenManager {
    public static ScreenManager instance;

    public ScreenManager() {
        instance = this;
    }

    /** The frame gets the skin's picture its background is named after (e.g. "gframe"). */
    public void decorate(t frame) {
        frame.a(new r(SkinCache.instance.getAtlas().a(frame.backgroundName)));
    }
}
