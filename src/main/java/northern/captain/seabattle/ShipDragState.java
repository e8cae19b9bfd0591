/*
 * Holds what a carried ship needs between touch events: its renderer, the finger position, the
 * grab offset and box size that FleetPlacementScreen.startDrag sets, and the grid cell that
 * moveDrag picks, where -1 means none. draw paints a column strip and a row strip with the owner's
 * current cursor, then draws the ship under the finger.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.render.Drawable;

public class ShipDragState {
    public int offsetX;
    public int offsetY;
    public int dragWidth;
    public int dragHeight;
    public Drawable ship;
    int touchX;
    int touchY;
    final FleetPlacementScreen owner;
    public int cellX;
    public int cellY;

    public ShipDragState(FleetPlacementScreen owner) {
        this.owner = owner;
        this.cellX = -1;
        this.cellY = -1;
    }

    public final void reset() {
        this.cellY = -1;
        this.cellX = -1;
    }

    public void onEnd() {
    }

    public final void draw(Batch batch, float parentAlpha) {
        // The strips are clamped to end one pixel short of the grid's right and bottom edges. The
        // column strip spans the full grid height and the row strip the full width.
        if (this.cellX != -1) {
            int snapDragX = this.owner.grid.columnX(this.cellX);
            int snapDragY = this.owner.grid.rowY(this.cellY) + this.owner.layout.gridOffsetY;
            // keep the highlight strips inside the grid
            if (this.dragWidth + snapDragX > this.owner.grid.maxX) {
                snapDragX = this.owner.grid.maxX - this.dragWidth - 1;
            }
            this.owner.cursor.draw(batch, snapDragX, this.owner.grid.minY + this.owner.layout.gridOffsetY, this.dragWidth, this.owner.grid.maxY - this.owner.grid.minY);
            if (this.dragHeight + snapDragY > this.owner.grid.maxY) {
                snapDragY = this.owner.grid.maxY - this.dragHeight - 1;
            }
            this.owner.cursor.draw(batch, this.owner.grid.minX, snapDragY, this.owner.grid.maxX - this.owner.grid.minX, this.dragHeight);
        }
        // The ship follows the finger at the grab offset and is not snapped to the cell.
        this.owner.drag.ship.setCell(this.touchX - this.offsetX, this.touchY - this.offsetY);
        this.owner.drag.ship.draw(batch, 1, parentAlpha);
    }
}
