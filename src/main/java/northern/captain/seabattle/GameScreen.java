/*
 * On every frame, draw refills mode, one mark per row of the controller's target field, and then
 * has the ShipRenderer draw that column in the view's own coordinates. mode is the array handed to
 * the renderer, so it is refilled in place, never replaced. Setup order matters: setTheme and
 * setHud come before init, because initScreen asks hud for the shot effect with theme, and init
 * then sizes the view around the column and its label.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;

import northern.captain.seabattle.field.BattleController;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.core.FieldConfig;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.ui.widget.assets.Hud;
import northern.captain.seabattle.view.ScreenEngine;

/**
 * The match's score view: one column (its renderer) over the rows of the field shot at, marked 0
 * (not shot at yet), 1 (misses only), 2 (hits) or 3 (a ship sunk), with the ships afloat there;
 * and the shot effect of the match.
 */
public class GameScreen extends GameView {
    protected ShipRenderer renderer;
    protected final int[] mode = new int[FieldConfig.size];
    /** The x of the column's label. */
    protected int config;
    protected final Counter assets = new Counter();
    protected TextureAtlas theme;
    protected Hud hud;
    protected BattleController controller;
    protected ShotEffect effect;

    public void setTheme(TextureAtlas theme) {
        this.theme = theme;
    }

    public void setHud(Hud hud) {
        this.hud = hud;
    }

    public void setController(BattleController controller) {
        this.controller = controller;
    }

    /** The view takes the size of its column with the column's label over it. */
    public void init() {
        // initScreen must run first, since it makes the renderer whose label is measured.
        initScreen();
        BitmapFont.TextBounds title = titleFont.getBounds(renderer.label);
        // The width is the larger of the span up to column 3 and the label's right edge: with
        // originX 10 and cellWidth 20, columnX(3) is 70, and a label 80 wide starting at 10 ends
        // at 90, so the width is 90. The height is labelOffsetY plus the label's height.
        setSize(Math.max(layout.columnX(3), config + title.width), labelOffsetY + title.height);
    }

    /** Counts the ships of the computer's field and makes the column's renderer. */
    protected void initScreen() {
        // The column's label starts at the x of the first column.
        config = layout.columnX(0);
        // Needs the game state and its controller to exist already.
        assets.color = Game.getInstance().getState().controller.getEnemyField();
        effect = new ShotEffect(this, hud.createEffect("shot", this, theme), ScreenEngine.palette);
        renderer = new ShipRenderer(this, mode, 0, 1, config, "", assets.color);
    }

    public ShotEffect getEffect() {
        return effect;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (controller != null) {
            PlayField field = controller.getTargetField();
            // Marks are rebuilt from 0 on every frame; without a controller, the marks of the last
            // frame stay.
            for (int row = 0; row < mode.length; row++) {
                mode[row] = 0;
                for (int col = 0; col < field.getWidth(); col++) {
                    CellResult cell = field.cellAt(col, row);
                    // Only cells with flag 8 count; a row without any stays 0.
                    if (cell != null && cell.hasFlag(8)) {
                        // getEntity is called only for cells with flag 2. The highest mark in a
                        // row wins: a miss (1) and a hit on a ship still afloat (2) give 2, and
                        // any cell of a sunk ship makes the row 3.
                        int mark = !cell.hasFlag(2) ? 1 : cell.getEntity().isSunk() ? 3 : 2;
                        mode[row] = Math.max(mode[row], mark);
                    }
                }
            }
        }
        // The column draws in the view's own coordinates: the batch's transform carries its place.
        SpriteBatch sprites = (SpriteBatch) batch;
        Matrix4 stage = sprites.getTransformMatrix();
        sprites.setTransformMatrix(new Matrix4(stage).translate(getX(), getY()));
        renderer.draw(sprites, parentAlpha);
        sprites.setTransformMatrix(stage);
    }

    /** The field whose ships afloat the column counts. */
    public static final class Counter {
        public PlayField color;
    }
}
