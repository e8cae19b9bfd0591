package northern.captain.seabattle.game;

import java.util.Locale;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.view.ScreenEngine;

/** The game's engine on the screen; the one made is GameEngine.engine. */
public class GameEngine extends ScreenEngine {
    public static GameEngine engine;

    /** Updates under way (skin loading, moving paths). */
    protected int updates;

    public GameEngine() {
        engine = this;
    }

    /** The skin's text file in its own language. */
    public static String getCurrentSkin() {
        return "skin/text.xml";
    }

    /** The skin's text file in the device's language, or its own one when there is none. */
    public String getSkinName() {
        String name = "skin/text-" + Locale.getDefault().getLanguage() + ".xml";
        return Assets.getManager().exists(name) ? name : getCurrentSkin();
    }

    public String getColorName() {
        return "skin/colors.xml";
    }

    /** 1 for screens up to 320 pixels wide, 2 up to 640, 3 above. */
    public int getScaleLevel() {
        return Math.min(3, Math.max(1, (screenSize + BASE_SIZE - 1) / BASE_SIZE));
    }

    /** Pixel size on this screen of a font of the given size. */
    public int getFontFile(int size) {
        return scale(size);
    }

    public void beginUpdate() {
        updates++;
    }

    public void endUpdate() {
        if (updates > 0)
            updates--;
    }

    // Store ([14/14])
    /** The engine running; set when it is made. */
    public static GameEngine instance;

    /** The stage the UI is built on. */
    public static Stage stage = new Stage();

    {
        instance = this;
    }

    /** Runs the task on the engine loop. */
    public void post(Runnable task) {
        com.badlogic.gdx.g_2.a.a(task);
    }
}
