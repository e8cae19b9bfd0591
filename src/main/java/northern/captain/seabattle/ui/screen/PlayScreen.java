/*
 * loadAssets takes the atlas from SkinCache, and onEnter adds the HUD root to the stage. Each
 * layoutResult runs Screen's layout, then start, then hides by id, guarded against re-entry.
 * applyHud puts an untouchable backdrop in layer, and Viewport only stores a size until apply
 * hands it to the stage's layers.
 */
package northern.captain.seabattle.ui.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.GameState;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widget.assets.Hud;
import northern.captain.seabattle.view.Screen;
import northern.captain.update.Resources;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A screen of the match (setup or battle): each layout builds it anew by start(width, height) in
 * root, under the HUD layer, over the backdrop its hud gives.
 */
public abstract class PlayScreen extends Screen {
    public final ScreenHost launcher;
    public GameState state;
    protected Viewport viewport;
    protected final Config config = new Config();
    /** The pictures of the boards and of the screen. */
    protected TextureAtlas theme;
    /**
     * atlas and theme always hold the same object after loadAssets.
     */
    protected TextureAtlas atlas;
    protected final Table root = rootTable;
    protected final Table hudLayer = controls;
    protected Resources layoutGroup;
    /**
     * True only inside layoutResult's build, so a nested call knows it is a refresh.
     */
    private boolean building;

    protected PlayScreen(ScreenHost host, GameState state) {
        super(host, state);
        this.launcher = host;
        this.state = state;
    }

    public abstract void start(int width, int height);

    /** The skin's atlas is the screen's, and the one its pictures are taken from for now. */
    @Override
    public void loadAssets() {
        theme = atlas = SkinCache.instance.getAtlas();
        SkinCache.instance.setAtlas(atlas);
    }

    /** The screen goes on the stage under the HUD windows' root, which stays on top. */
    @Override
    public void onEnter() {
        super.onEnter();
        GameEngine.stage.addActor(GameEngine.sceneRoot.stage);
    }

    /**
     * Builds the screen anew, and the screens shown under it leave; asked again while building (a
     * refresh of it), lays the stage out.
     */
    @Override
    public void layoutResult(int w, int h) {
        // If start causes another layout, that call only refreshes the stage and returns, instead
        // of building again inside the build.
        if (building) {
            GameEngine.stage.refresh();
            return;
        }
        building = true;
        try {
            super.layoutResult(w, h);
            start(w, h);
            navigator.hide(id);
        } finally {
            building = false;
        }
    }

    protected void createViewport() {
        viewport = new Viewport();
    }

    /** The backdrop of the hud goes under the screen; touches pass it. */
    protected void applyHud(Hud hud) {
        // Clearing first keeps repeated calls from stacking backdrops.
        layer.clear();
        Image backdrop = hud.createImage("game_bg", theme);
        backdrop.setTouchable(Touchable.disabled);
        // expand and fill stretch the backdrop over the whole layer.
        layer.add(backdrop).expand().fill();
    }

    protected void layout() {
        layer.validate();
    }

    /** The skin whose hud the screen uses. */
    public static final class Config {
        /**
         * Stays 0 until set.
         */
        public int skinId;
    }

    /** The part of the display the screen is laid out in. */
    public static final class Viewport {
        public int width;
        public int height;

        public void update(int width, int height, boolean centerCamera) {
            // Stores the size only; apply must follow for the stage to change.
            this.width = width;
            this.height = height;
        }

        /** The stage takes the viewport's size. */
        public void apply() {
            GameEngine.stage.layers.setSize(width, height);
        }
    }
}
