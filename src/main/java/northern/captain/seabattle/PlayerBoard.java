/*
 * Draws one side's board in the battle. The base screen draws the field's ships, this class hides
 * afloat ones when asked, then stamps a hit, miss or free mark on each marked cell and draws the
 * count label on top. Call setHud and set hideAfloat before init, and setField before the first
 * refresh; refresh after each change to the field redraws the board and updates the label.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.render.Drawable;

/**
 * A board of the battle: the field's ships (those afloat hidden on the computer's field), its
 * shots (its grid's "board9" a hit, "board3" a miss, "board0" a cell marked free) and the count of
 * ships afloat under it.
 */
public class PlayerBoard extends BaseScreen {
    /** Ships afloat are not drawn. */
    public boolean hideAfloat;
    protected TextureAtlas theme;
    protected Hud hud;
    protected Label label;
    /**
     * One sprite per mark kind, reused for every cell: render moves it before each draw.
     */
    protected Sprite hit, miss, free;

    public PlayerBoard(GameEngine engine) {
        super(engine);
    }

    @Override
    protected void initialize() {
        // The full grid; init swaps it for the mini one on a board that shows its ships.
        this.grid = new Grid(this.assets);
    }

    public void setTheme(TextureAtlas theme) {
        this.theme = theme;
    }

    public void setHud(Hud hud) {
        this.hud = hud;
    }

    /** The board takes its grid's size (the own board, ships shown, the mini grid), the label and the shot marks. */
    public void init() {
        // The choice depends on hideAfloat, so it must be set before init; setting it later
        // changes ship visibility but not the grid.
        if (!this.hideAfloat)
            this.grid = Grid.mini(this.assets);
        // Uses the grid picked above, so a board that shows its ships takes the mini grid's size.
        setSize(this.grid.maxX, this.grid.maxY);
        // hud must be set before init, or this throws a NullPointerException.
        this.label = this.hud.createLabel("cells_num");
        this.hit = this.grid.getSprite(9);
        this.miss = this.grid.getSprite(3);
        this.free = this.grid.getSprite(0);
    }

    public void setField(PlayField field) {
        loadFleet(field);
    }

    public void refresh() {
        invalidateBoard();
        // The label shows the field's getScore value, so a field must be loaded through setField
        // before the first refresh.
        this.label.setText(Integer.toString(this.playField.getScore()));
    }

    @Override
    protected Drawable createShipSprite(Entity ship) {
        Drawable drawable = super.createShipSprite(ship);
        // A sunk ship is always drawn; an afloat one is drawn only when hideAfloat is false.
        drawable.setVisible(!this.hideAfloat || ship.isSunk());
        return drawable;
    }

    @Override
    protected void render(Batch batch, float parentAlpha) {
        // The ships are drawn first, so the marks and the label land over them.
        super.render(batch, parentAlpha);
        for (int col = 0; col < this.playField.getWidth(); col++) {
            for (int row = 0; row < this.playField.getHeight(); row++) {
                CellResult cell = this.playField.cellAt(col, row);
                // With flag 8 set, flag 2 picks hit and its absence picks miss; without flag 8,
                // flag 4 gives the free mark, and a cell with none of these gets nothing. For
                // example, flags 8 and 2 give hit, and flag 8 alone gives miss.
                Sprite mark = cell.hasFlag(8) ? (cell.hasFlag(2) ? this.hit : this.miss) : cell.hasFlag(4) ? this.free : null;
                if (mark != null) {
                    // Cells are placed column by row through the grid's own coordinate mapping.
                    mark.setPosition(this.grid.columnX(col), this.grid.rowY(row));
                    mark.draw(batch, parentAlpha);
                }
            }
        }
        // Drawn last, so the count sits over the board.
        this.label.draw(batch, parentAlpha);
    }
}
