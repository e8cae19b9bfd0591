/*
 * Creating a manager makes it instance, so the newest replaces any earlier one. decorate needs
 * SkinCache's atlas loaded, and findRegion returns null when no region has that name.
 */
package northern.captain.seabattle.ui;

import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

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
    public void decorate(FramedTable frame) {
        frame.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion(frame.backgroundName)));
    }
}
