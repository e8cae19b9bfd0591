/*
 * Draws atlas sprite 6 over each cell of a ship when the ship is destroyed or the player board
 * cell at its posX, posY has flag 4. The start position is the setCell override when both values
 * are set. Otherwise it is the ship's own cell converted to screen space, taken at the last cell
 * when orientation is not 1.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public final class PlacementRenderer extends BaseRenderer {

	protected Atlas board;
	protected Board playerBoard;

	protected int cellX = -1;
	protected int cellY = -1;

	/**
	 * Replaced by the atlas gap in the constructor.
	 */
	protected int gap = 3;

	public PlacementRenderer(Board playerBoard, Entity ship, Atlas board) {

		super(ship);
		this.board = board;

		gap = this.board.getGap();

		this.playerBoard = playerBoard;
	}

	@Override
	public final void draw(Batch batch, int mode, float alpha) {

		int cx, cy, px, py;
		boolean vert;

		vert = (ship.getOrientation() == 1);

		if(cellX != -1 && cellY != -1) {
			px = cellX;
			py = cellY;
		}
		else {

			cx = ship.getCellX();
			cy = ship.getCellY();
			// Example: a ship at cell y 2 with length 4 and orientation other than 1 uses
			// toScreenY(5).
			int shift = (vert ? 0 : ship.getLength() - 1);

			px = board.toScreenX(cx);
			py = board.toScreenY(cy + shift);
		}

		int m = board.cellSize;
		int n = ship.getLength();

		int dx, dy;
		if(vert) {
			dy = 0;
			dx = 1;
		}
		else {
			dx = 0;
			dy = -1;
			// Example: with n 3 and cell size 40, py grows by 80 and dy of -1 places the cells at
			// py+80, py+40 and py.
			py += (n - 1) * m;
		}

		Sprite sprite = board.getSprite(6);

		sprite.setOrigin(0f, 0f);

		for(int i = 0; i < n; ++i) {
			// The condition does not depend on i, so either every cell is drawn or none is.
			if(
					ship.isDestroyed() ||
					playerBoard.cellAt(ship.posX, ship.posY).hasFlag(4)) {
				sprite.setPosition(
						i * m * dx + px - board.offsetX, 
						i * m * dy + py - board.offsetY);
				sprite.draw(batch, alpha);
			}
		}
	}

	@Override
	public final void setCell(int x, int y) {
		cellX = x;
		cellY = y;
	}
}
