/*
 * Base actor for the mini score views: its constructor reads the mini board's layout and the skin
 * once and turns them into per-cell sizes, row positions, row label sprites, the empty-cell marker
 * and two copied colours. Subclasses such as GameScreen draw their columns with these. Everything
 * is fixed at construction, so a view made before a skin change keeps the old values.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Random;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.core.FieldConfig;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor drawing score columns (ShipRenderer) over the mini board's rows, with the skin's row
 * labels of the mini board ("mini_row0" for the top row...), the marker of empty cells
 * ("mini_marker") and its title and text colours.
 */
public class GameView extends Actor {
    /** Marks of the cell values 0 to 4. */
    public static final String[] markSymbols = {"o", ".", "x", "#", "-"};

    public final Random random = new Random();
    public final Layout layout = new Layout();
    /** The y of the column labels, just above the top row. */
    public int labelOffsetY;
    public Sprite marker;
    public final BitmapFont titleFont = new BitmapFont();
    public final BitmapFont scoreFont = new BitmapFont();
    public final Color titleColor;
    public final Color scoreColor;

    public GameView() {
        FieldLayout field = Grid.mini(GameEngine.engine);
        TextureAtlas atlas = SkinCache.instance.getAtlas();
        layout.originX = field.originX;
        // The field sizes are split per cell with integer division: a width of 205 over 10 columns
        // gives 20, and the remainder is dropped.
        layout.cellWidth = field.cellWidth / field.gridCols;
        layout.cellHeight = field.cellHeight / field.gridRows;
        for (int k = 0; k < FieldConfig.size; k++) {
            // Rows step upward from originY: with originY 5 and cellHeight 20, row 0 sits at 5 and
            // row 2 at 45.
            layout.rowY[k] = field.originY + k * layout.cellHeight;
            layout.rowLabels[k] = new Sprite(atlas.findRegion("mini_row" + k));
        }
        // Just above the last row: with 10 rows of 20 from originY 5, that is 205.
        labelOffsetY = field.originY + FieldConfig.size * layout.cellHeight;
        marker = new Sprite(atlas.findRegion("mini_marker"));
        titleColor = color("title");
        scoreColor = color("text");
    }

    private static Color color(String name) {
        Color c = SkinCache.instance.getColor(name);
        // A copy, so changing titleColor or scoreColor leaves the skin's colour unchanged.
        return new Color(c.r, c.g, c.b, c.a);
    }

    /** Columns cellWidth apart from originX; rowY[k] is the y of the k-th row from the bottom. */
    public static final class Layout {
        public int originX;
        public int cellWidth;
        public int cellHeight;
        public final int[] rowY = new int[FieldConfig.size];
        final Sprite[] rowLabels = new Sprite[FieldConfig.size];

        public int columnX(int column) {
            // columnX(0) is originX; with cellWidth 20, columnX(3) is originX plus 60.
            return originX + column * cellWidth;
        }

        /** The label of row i, counted from the top. */
        public Sprite rowLabel(int row) {
            return rowLabels[row];
        }
    }
}
