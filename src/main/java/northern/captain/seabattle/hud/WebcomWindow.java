/*
 * Dialog with a fixed background size and three animated images in its top right corner that cycle
 * through the same four drawables, each at its own rate from the app config. invalidate only
 * clears attached, so the next show adds the root to the stage again; hide only defers to the base
 * class.
 */
package northern.captain.seabattle.hud;

import northern.captain.core.AppContext;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.AnimatedImage;
import northern.captain.seabattle.engine.widget.TimedEffect;
import com.badlogic.gdx.scenes.scene2d.ui.FramedTable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class WebcomWindow extends BaseDialog {
    private AnimatedImage blueWave1;
    private AnimatedImage blueWave2;
    private AnimatedImage blueWave3;
    /**
     * Filled in build with two blue and two red drawables; the same array is handed to all three
     * animations.
     */
    private Drawable[] frames = new Drawable[4];

    public WebcomWindow(String name) {
        super(name);
    }

    @Override
    public final void build(Game game, WindowContext context) {
        super.build(game, context);
        this.showEffect = new TimedEffect(0.4F);
        Image bg = context.builder.createImage("webcom_bg", SkinCache.instance.getAtlas());
        // The background image only sizes the content cell, which also expands across and fills.
        this.root.getCell(this.content).minWidth(bg.getWidth()).minHeight(bg.getHeight()).expandX().fill();
        this.frames[0] = context.builder.createDrawable("webcom_blue1", SkinCache.instance.getAtlas());
        this.frames[1] = context.builder.createDrawable("webcom_blue2", SkinCache.instance.getAtlas());
        this.frames[2] = context.builder.createDrawable("webcom_red1", SkinCache.instance.getAtlas());
        this.frames[3] = context.builder.createDrawable("webcom_red2", SkinCache.instance.getAtlas());
        this.blueWave1 = context.builder.createAnimation("webcom_blue1", SkinCache.instance.getAtlas());
        // Each wave reads its own rate field from the config.
        this.blueWave1.setFrames(this.frames, AppContext.getInstance().getConfig().animationRate1);
        // Only this first cell calls expand and takes the free space, so all three sit at the top
        // right, padded on the right and top by each image's x and y.
        this.content.add(this.blueWave1).minWidth(this.blueWave1.getWidth()).minHeight(this.blueWave1.getHeight()).right().top().padRight(this.blueWave1.getX()).padTop(this.blueWave1.getY()).expand();
        this.blueWave2 = context.builder.createAnimation("webcom_blue2", SkinCache.instance.getAtlas());
        this.blueWave2.setFrames(this.frames, AppContext.getInstance().getConfig().animationRate2);
        this.content.add(this.blueWave2).minWidth(this.blueWave2.getWidth()).minHeight(this.blueWave2.getHeight()).right().top().padRight(this.blueWave2.getX()).padTop(this.blueWave2.getY());
        this.blueWave3 = context.builder.createAnimation("webcom_blue3", SkinCache.instance.getAtlas());
        this.blueWave3.setFrames(this.frames, AppContext.getInstance().getConfig().animationRate3);
        this.content.add(this.blueWave3).minWidth(this.blueWave3.getWidth()).minHeight(this.blueWave3.getHeight()).right().top().padRight(this.blueWave3.getX()).padTop(this.blueWave3.getY());
        // Validated once at build, so sizes are known before the first show.
        this.root.validate();
    }

    @Override
    public final void invalidate() {
        this.attached = false;
    }

    @Override
    public final void show() {
        // attached keeps the root from being added to the stage twice and makes openCount count
        // only real attaches.
        if (!this.attached) {
            FramedTable field = GameEngine.sceneRoot.stage;
            field.add(this.root);
            field.invalidate();
            this.openCount++;
            this.attached = true;
            super.show();
        }
    }

    @Override
    public final void hide() {
        super.hide();
    }
}
