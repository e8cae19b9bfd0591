/*
 * Wraps the UI stage with the device's pixel size, read from the system display metrics when the
 * object is built. It scales sizes by screen width, gives frames their skin backgrounds and
 * forwards delayed tasks to the stage.
 */
package northern.captain.seabattle.game;

import android.content.res.Resources;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * The screen the UI is shown on: its size in pixels and its stage, which covers it. Sizes in the
 * layouts are given for a screen 320 pixels wide and scaled to this one.
 */
public class Display {
    public final int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public final int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    public final Stage stage;

    public Display(Stage stage) {
        this.stage = stage;
        // The stage's root group is sized to the whole screen at once.
        stage.layers.setSize(width, height);
    }

    public float scale(float size) {
        // On a screen 720 pixels wide, 10 becomes 10 * 720 / 320 = 22.5.
        return size * width / 320.0F;
    }

    /** The frame gets the skin's picture its background is named after (e.g. "gframe"). */
    public void attachFrame(FramedTable frame) {
        frame.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion(frame.backgroundName)));
    }

    public void postDelayed(Runnable task, long delayMillis) {
        stage.postDelayed(task, delayMillis);
    }
}
