/*
 * Draws a ship only when its displayMode is 1. A ship with side 0 or above is drawn as the image
 * built by SingleShipRenderer's constructor, faded to 30 % once destroyed. A ship with a negative
 * side is drawn cell by cell, and only after it is destroyed: atlas sprite 9 on hit cells and 6 on
 * the others. The factory uses it for type 6 in modes 1 and 4.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public final class ShipGroupRenderer extends SingleShipRenderer {

	public ShipGroupRenderer(Entity ship, Atlas board) {
		super(ship, board);
	}

	@Override
	public final void draw(Batch batch, int mode, float alpha) {

		int px, py;

		if(ship.displayMode == 1) {

			boolean vertical = (ship.getOrientation() == 1);

			if(overrideX != -1 && overrideY != -1) {
				px = overrideX;
				py = overrideY;
			}
			else {

				int cx = ship.getCellX();
				int cy = ship.getCellY();
				px = board.toScreenX(cx);
				// Example: a ship at cell y 3 with length 2 and orientation other than 1 uses
				// toScreenY(4).
				py = board.toScreenY(cy + (vertical ? 0 : ship.getLength() - 1));
			}

			if(ship.getSide() >= 0) {

				float alphaMod = (ship.isDestroyed() ? 0.3f : 1);

				sprite.setPosition(px, py);

				if(vertical) {
					// Raised by the sprite width so that the -90 degree turn about the origin
					// lands on the ship's cells.
					sprite.translate(-board.offsetY, sprite.getWidth() - board.offsetX);
					sprite.setRotation(-90f);
					sprite.draw(batch, alpha * alphaMod);
				}
				else {
					sprite.setRotation(0f);
					sprite.translate(-board.offsetX, -board.offsetY);
					sprite.draw(batch, alpha * alphaMod);
				}
			}
			else {

				int m = board.cellSize;
				int dcellX, dcellY;
				int n = ship.getLength();
				if(vertical) {
					dcellX = 1;
					dcellY = 0;
				}
				else {
					dcellX = 0;
					dcellY = -1;
					// Example: with n 4 and cell size 30, the cells run from py+90 down to py in
					// steps of 30.
					py += (n - 1) * m;
				}

				// The same value holds for every cell, so the loop draws either all cells or none.
				boolean visible = ship.isDestroyed();

				for(int i = 0; i < n; ++i) {
					if(visible) {
						int cx = i * m * dcellX;
						int cy = i * m * dcellY;
						Sprite t = board.getSprite(ship.isHit(i) ? 9 : 6);
						t.setOrigin(0f, 0f);
						t.setPosition(cx + px - board.offsetX, cy + py - board.offsetY);
						t.draw(batch, alpha);
					}
				}
			}
		}
	}
}
