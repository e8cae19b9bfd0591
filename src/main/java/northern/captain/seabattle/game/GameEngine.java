/*
 * Central engine singleton: the constructor and an instance initializer both record the object in
 * the static engine and instance fields, which the static Screen helpers read. It picks the skin
 * text file by language, turns screen size into a scale level, counts updates under way and
 * forwards work to the engine loop. Static fields initialize in the order written: stage is made
 * before display, and the SceneRoot constructor reads both, so sceneRoot has to stay declared
 * after them.
 */
package northern.captain.seabattle.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Locale;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.view.ScreenEngine;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import android.os.SystemClock;

/** The game's engine on the screen; the one made is GameEngine.engine. */
public class GameEngine extends ScreenEngine {
    /**
     * Set by each construction, so the engine made last is the one reached here.
     */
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

    /** The skin's text file in the settings' language (the device's until set), or its own one when there is none. */
    public String getSkinName() {
        // With language "de" it asks for "skin/text-de.xml"; if the asset manager has no such
        // file, the default text file is used.
        String name = "skin/text-" + (language != null ? language : Locale.getDefault().getLanguage()) + ".xml";
        return Assets.getManager().exists(name) ? name : getCurrentSkin();
    }

    public String getColorName() {
        return "skin/colors.xml";
    }

    /** 1 for screens up to 320 pixels wide, 2 up to 640, 3 above. */
    public int getScaleLevel() {
        // Ceiling division with clamping: with a BASE_SIZE of 320, a screenSize of 480 gives (480
        // + 319) / 320 = 2, anything above 960 is held at 3, and 0 is raised to 1.
        return Math.min(3, Math.max(1, (screenSize + BASE_SIZE - 1) / BASE_SIZE));
    }

    /** Pixel size on this screen of a font of the given size. */
    public int getFontFile(int size) {
        // Goes through the engine's scale, so font sizes follow screen width like the layout sizes
        // do.
        return scale(size);
    }

    public void beginUpdate() {
        updates++;
    }

    public void endUpdate() {
        // An unmatched endUpdate is ignored, so the count never goes below zero.
        if (updates > 0)
            updates--;
    }

    /** The group running the path effects (PathAction) while they play. */
    public PathTracker pathTracker = new PathTracker();

    /** A new sprite of the atlas region, or null when the atlas has none of that name. */
    public Sprite findRegion(TextureAtlas atlas, String name) {
        return atlas.createSprite(name);
    }

    /** Holds the playing path effects, on top of the stage, which acts and draws them; an effect leaves it when it stops. */
    public static class PathTracker extends Group {
        public void track(Actor effect) {
            // Adding the group again moves it back to the top of the stage's layers, since libGDX
            // takes an actor from its old parent first, so effects draw above actors added later.
            stage.addActor(this);
            addActor(effect);
        }
    }

    /** The screen as the drawing code sees it. */
    public static final class Screen {
        /** Ship labels are drawn. */
        public static boolean showLabels = true;

        /** A size given for a screen 320 pixels wide, on this screen. */
        public static float scale(float size) {
            // Reads the static engine, which must have been constructed before this is called.
            return size * engine.screenSize / BASE_SIZE;
        }

        public static Sprite findSprite(TextureAtlas atlas, String name) {
            return engine.findRegion(atlas, name);
        }
    }

    /** The engine, as the screens reach it. */
    public static GameEngine instance;

    /** The stage the UI is built on. */
    public static Stage stage = new Stage();

    {
        // Runs before the constructor body, so by the end of construction both instance and engine
        // point at this object.
        instance = this;
    }

    /** The setup screen leaves out the picture of the next ship. */
    public boolean hideShipPreview;

    /** The screen shown now. */
    protected Object current;

    public Object getCurrent() {
        return current;
    }

    /** Milliseconds since the device started. */
    public static long now() {
        // Uptime does not jump when the wall clock is changed, which makes it suited to frame
        // timing.
        return SystemClock.uptimeMillis();
    }

    /** The loop draws every frame (AndroidApplication), so a redraw is always coming. */
    public void requestRender() {
    }

    /** A dialog opens over the screen; the loop draws every frame, so it shows at once. */
    public void onDialogOpen() {
        requestRender();
    }

    /** Runs the task on the engine loop. */
    public void post(Runnable task) {
        // Gdx.app must exist; libGDX runs the task on the render thread before a later frame.
        Gdx.app.postRunnable(task);
    }

    /** The screen the UI is shown on; its stage is the one above. */
    public static Display display = new Display(stage);

    /** Silent mode, from the settings. */
    public boolean silent;

    /** The language of the skin's texts, from the settings. */
    protected String language;

    public void setLanguage(String language) {
        // getSkinName reads this; while it is null, the device locale decides.
        this.language = language;
    }

    /** This build has no shot confirmation. */
    public boolean isShootConfirmSupported() {
        return false;
    }

    /** What the HUD windows are shown on, over the screens. */
    public static final SceneRoot sceneRoot = new SceneRoot();

    public static final class SceneRoot {
        /** The table the windows' roots are added to: on the UI stage, the size of the screen. */
        public final FramedTable stage = new FramedTable();

        SceneRoot() {
            // Reads display, so display must be initialized before sceneRoot.
            stage.setSize(display.width, display.height);
            // The HUD table joins the game stage as soon as it is made.
            GameEngine.stage.addActor(stage);
        }

        /** A new sprite of the atlas region, or null when the atlas has none of that name. */
        public Sprite getIcon(TextureAtlas atlas, String name) {
            return atlas.createSprite(name);
        }

        /** Lays the windows out again, after their contents changed. */
        public void layout() {
            // validate lays the table out again only when it has been marked as needing it.
            stage.validate();
        }
    }

    /** The wall-clock time in milliseconds. */
    public static long currentTime() {
        // Unlike now(), wall-clock time can jump when the device clock is changed.
        return System.currentTimeMillis();
    }
}
