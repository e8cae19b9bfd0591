/*
 * Variant of SpriteRenderer that draws only the ship image, with no label and no hit markers, and
 * only while visible. The image comes from the atlas sprite for the ship's image id 0. Orientation
 * 1 rotates it by -90 degrees.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.view.Atlas;

public class SingleShipRenderer extends SpriteRenderer {

	public SingleShipRenderer(Entity ship, Atlas board) {
		super(ship, board, board.getSprite(ship.getImageId(0)));
	}

	@Override
	public void draw(Batch batch, int mode, float alpha) {

		int px, py;
		boolean horizontal;

		// A destroyed ship is not drawn here once it is hidden, unlike the base class.
		if(visible) {

			horizontal = (ship.getOrientation() == 1);

			if(overrideX != -1 && overrideY != -1) {
				px = overrideX;
				py = overrideY;
			}
			else {

				int cx = ship.getCellX();
				int cy = ship.getCellY();
				// Example: a ship at cell y 1 with length 3 and orientation other than 1 uses
				// toScreenY(3).
				int shipStart = (horizontal ? 0 : ship.getLength() - 1);

				px = board.toScreenX(cx);
				py = board.toScreenY(cy + shipStart);
			}

			// Read again on every draw from ship.getImageId(0), into a scaled copy as the
			// constructor makes, so the board's shared sprite is never moved.
			sprite = new Sprite(board.getSprite(ship.getImageId(0)));
			sprite.setSize(GameEngine.Screen.scale(sprite.getWidth()), GameEngine.Screen.scale(sprite.getHeight()));
			sprite.setPosition(px, py);

			if(horizontal) {
				// y is raised by the scaled width so that the -90 degree turn about the origin
				// covers the ship's cells.
				sprite.translate(-board.offsetY, sprite.getWidth() - board.offsetX);
				sprite.setRotation(-90f);
				sprite.draw(batch, alpha);
			}
			else {
				sprite.setRotation(0f);
				sprite.translate(-board.offsetX, -board.offsetY);
				sprite.draw(batch, alpha);
			}
		}
	}
}
