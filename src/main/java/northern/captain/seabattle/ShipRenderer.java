/*
 * Draws, through the host GameView's layout, shared fonts and sprites, a column of row labels and
 * cell marks, a title label and a score read from a PlayField. Everything is faded by the factor
 * passed to draw, and the shared font colours and scales are put back to full before it returns.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.core.FieldConfig;

public final class ShipRenderer
{
    final GameView host;
    int[] offsets;
    boolean visible;
    Matrix4 scaledTransform;
    Matrix4 baseTransform;
    PlayField counter;
    String label;
    int offsetX;
    int offsetY;
    int level;
    int column;
    int[] cells;

    /**
     * cells holds one state per row, indexed like the layout's rows; level picks the column of the
     * marks, and column picks the column of the markers.
     */
    public ShipRenderer(GameView view, int[] cells, int level, int column, int offsetX, String label, PlayField counter) {
        super();

        this.host = view;

        int i = 0;
        this.offsets = new int[FieldConfig.size];
        this.visible = false;
        this.scaledTransform = null;
        this.baseTransform = null;
        this.counter = counter;
        // Labels are cut to at most 16 characters
        this.label = label.length() > 16 ? label.substring(0, 16) : label;
        this.offsetX = offsetX;
        this.offsetY = view.labelOffsetY;
        this.level = level;
        this.column = column;
        this.cells = cells;
        // Row labels are drawn only for levels below 3.
        this.visible = level < 3;
        while(i < this.offsets.length) {
            // Each offset falls in -2 to size-3; with a size of 10 that is -2 to 7.
            this.offsets[i] = view.random.nextInt(FieldConfig.size) - 2;
            ++i;
        }
    }

    final void draw(SpriteBatch batch, float scaleFactor) {
        int x0 = this.host.layout.columnX(this.level);
        // Marks sit a third of a cell right of the level's column: with x0 at 100 and cellWidth at
        // 30, markX is 110.
        int markX = x0 + this.host.layout.cellWidth / 3;
        int markerX = this.host.layout.columnX(this.column);
        this.host.layout.columnX(this.column + 2);
        // The title colour and font belong to the host, so the fade is set here and undone at the
        // end.
        this.host.titleColor.a = scaleFactor;
        this.host.titleFont.setColor(this.host.titleColor);
        this.host.titleFont.setScale(1f);
        // The last row label's height centres every row label on the same x.
        float rowLabelX = markX + this.host.layout.rowLabel(FieldConfig.size - 1).getHeight() / 2f;
        int i;
        for(i = FieldConfig.first; i < FieldConfig.size; ++i) {
            // Rows are read from the other end of rowY: with size 10, row 0 uses rowY[9] and row 9
            // uses rowY[0].
            int y = this.host.layout.rowY[FieldConfig.size - i - 1];
            if(this.visible) {
                Sprite rowLabel = this.host.layout.rowLabel(i);
                rowLabel.setPosition(rowLabelX - rowLabel.getHeight() / 2f, this.host.layout.cellHeight / 2 + y);
                rowLabel.draw(batch, scaleFactor);
            }

            int cell = this.cells[i];
            // States 0 to 4 have a symbol; it is drawn twice, the second copy one pixel over in x
            // and one lower in y.
            if(cell >= 0 && cell < 5) {
                this.host.titleFont.draw(batch, GameView.markSymbols[this.cells[i]], markX, y);
                this.host.titleFont.draw(batch, GameView.markSymbols[this.cells[i]], markX + 1, y - 1);
            }

            if(cell == 0) {
                this.host.marker.setPosition(markerX, y - this.host.layout.cellHeight);
                this.host.marker.draw(batch, scaleFactor);
            }
        }

        // Both matrices are made on the first draw from the batch's transform at that moment and
        // then reused, so the label keeps its offset relative to that first transform.
        if(this.scaledTransform == null) {
            this.baseTransform = new Matrix4(batch.getTransformMatrix());
            this.scaledTransform = new Matrix4(this.baseTransform);
            this.scaledTransform.translate(this.offsetX, this.offsetY).a();
        }

        // The label is drawn at the origin of the translated matrix, then the batch gets its
        // earlier matrix back so later drawing is not shifted.
        batch.setTransformMatrix(this.scaledTransform);
        this.host.titleFont.draw(batch, this.label, 0f, 0f);
        batch.setTransformMatrix(this.baseTransform);
        // The score is drawn at the height of rowY[4]; i is reused to hold it.
        i = this.host.layout.rowY[4];
        // For levels above 3 the score sits one and a half cells left of markX; otherwise it sits one
        // cell right of markX.
        int scoreX = this.level > 3 ? markX - this.host.layout.cellWidth * 3 / 2 : this.host.layout.cellWidth + markX;
        // x0 is reused for the score; with no counter the score shows as 0.
        x0 = this.counter != null ? this.counter.getScore() : 0;
        this.host.scoreColor.a = scaleFactor;
        this.host.scoreFont.setColor(this.host.scoreColor);
        this.host.scoreFont.setScale(0.8f);
        this.host.scoreFont.draw(batch, Integer.toString(x0), scoreX, i);
        // Scale and alpha go back to 1 because the fonts and colours are the host's and other
        // drawing relies on them.
        this.host.scoreFont.setScale(1f);
        this.host.scoreColor.a = 1f;
        this.host.scoreFont.setColor(this.host.scoreColor);
        this.host.titleColor.a = 1f;
        this.host.titleFont.setColor(this.host.titleColor);
    }
}
