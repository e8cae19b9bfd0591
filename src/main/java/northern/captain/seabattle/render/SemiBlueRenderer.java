/*
 * Draws a ship as a faint ghost: a water sprite at 80 % alpha, the ship image and an optional
 * label at 30 %, then markers on hit cells. The factory uses it for status-4 entities in modes 2
 * and 8. The position comes from the setCell override or from the ship's cells. Orientation 1, or
 * forced orientation 1, rotates the water, ship and label by -90 degrees and steps the hit markers
 * along x instead of y. The ship and label sprites are copies made in the constructor.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Random;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public final class SemiBlueRenderer implements Drawable {

	protected static final Random random = new Random();

	protected Atlas board;
	public Entity ship;

	Sprite sprite;
	Sprite waterSprite;

	Sprite overlaySprite;
	public boolean visible = true;

	/**
	 * setCell stores a screen position here; -1 in either value means the ship's own cell is used.
	 */
	public int overrideX = -1;
	public int overrideY = -1;

	protected int spriteIndex = 0;
	protected int gap = 0;

	public SemiBlueRenderer(
			Entity ship, Atlas board) {

		// The ship image is copied and scaled to screen size, and the water sprite below is sized
		// to that scaled size so the two cover the same area.
		sprite = new Sprite(board.getShipImage(ship));
		sprite.setSize(
				GameEngine.Screen.scale(sprite.getWidth()),
				GameEngine.Screen.scale(sprite.getHeight()));

		sprite.setOrigin(0f, 0f);

		waterSprite = GameEngine.Screen.findSprite(SkinCache.instance.getAtlas(), "semiblue3");
		waterSprite.setOrigin(0f, 0f);
		waterSprite.setSize(
				sprite.getWidth(),
				sprite.getHeight());

		overlaySprite = board.getLabel(ship);
		if(overlaySprite != null) {

			overlaySprite = new Sprite(overlaySprite);
			overlaySprite.setOrigin(0f, 0f);
		}

		this.ship = ship;
		this.board = board;

		// Three atlas sprites per side: side 1 picks index 3 for the hit markers.
		spriteIndex = ship.getSide() * 3;
		gap = this.board.getGap();
	}

	@Override
	public final Entity getShip() {
		return ship;
	}

	@Override
	public final void setShip(Entity ship) {
		this.ship = ship;
	}

	@Override
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public final void setCell(int x, int y) {
		overrideX = x;
		overrideY = y;
	}

	@Override
	public final void draw(Batch batch, int mode, float alpha) {

		int px, py;
		// The ship, the label and the hit markers all use this 30 % value; only the water uses 80
		// %.
		float alpha2 = alpha * 0.3f;
		boolean vertical = (ship.forcedOrientation == 1 || ship.getOrientation() == 1);

		if(overrideX != -1 && overrideY != -1) {
			px = overrideX;
			py = overrideY;
		}
		else {
			int cx = ship.getCellX();
			int cy = ship.getCellY();
			// Example: with cy 2, length 4 and orientation other than 1, the y comes from
			// toScreenY(5), the ship's last cell.
			int shipStart = (vertical ? 0 : ship.getLength() - 1);

			px = board.toScreenX(cx);
			py = board.toScreenY(cy + shipStart);
		}

		// A hidden ship is still drawn once it is destroyed.
		if(visible || ship.isDestroyed()) {

			// setPosition resets both sprites on every draw, so the translate calls below do not
			// build up across frames.
			sprite.setPosition(px, py);
			waterSprite.setPosition(px, py);
			boolean drawLabel = Game.getInstance().getSettings().isLabelsShown();

			if(vertical) {

				// A -90 degree turn about the bottom-left origin would leave the image hanging
				// below py, so y is raised by the sprite width first; the x shift uses offsetY and
				// the y shift uses offsetX.
				waterSprite.translate(-board.offsetY, sprite.getWidth() - board.offsetX);
				waterSprite.setRotation(-90f);
				waterSprite.draw(batch, alpha * 0.8f);

				sprite.translate(-board.offsetY, sprite.getWidth() - board.offsetX);
				sprite.setRotation(-90f);
				sprite.draw(batch, alpha2);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.setRotation(-90f);
					overlaySprite.setPosition(px + sprite.getHeight() / 2 - overlaySprite.getHeight() / 2 - board.offsetY,
							py + sprite.getWidth() / 2 + overlaySprite.getWidth() / 2 - board.offsetX);
					// The label drops to 60 % of the ghost alpha when the ship is shown only
					// because it is destroyed.
					overlaySprite.draw(batch, visible ? alpha2 : alpha2 * 0.6f);
				}
			}
			else {

				waterSprite.setRotation(0f);
				waterSprite.translate(-board.offsetX, -board.offsetY);
				waterSprite.draw(batch, alpha * 0.8f);

				sprite.setRotation(0f);
				sprite.translate(-board.offsetX, -board.offsetY);
				sprite.draw(batch, alpha2);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.setRotation(0f);
					overlaySprite.setPosition(px + sprite.getWidth() / 2 - overlaySprite.getWidth() / 2 - board.offsetY,
							py - sprite.getHeight() / 2 + overlaySprite.getHeight() / 2 - board.offsetX);
					overlaySprite.draw(batch, visible ? alpha2 : alpha2 * 0.6f);
				}
			}
		}

		// Hit markers are skipped only for a destroyed ship that has a label sprite; the label
		// setting is not checked here.
		if(!ship.isDestroyed() || overlaySprite == null) {

			int m = board.cellSize;
			int n = ship.getLength();
			int dcellX, dcellY;

			if(vertical) {
				dcellX = 1;
				dcellY = 0;
			}
			else {
				dcellY = -1;
				dcellX = 0;
				// Example: with n 3 and cell size 40, the markers fall at py+80, py+40 and py.
				py += (n - 1) * m;
			}

			Sprite sprite = board.getSprite(spriteIndex);
			sprite.setOrigin(0f, 0f);

			int cx, cy;
			for(int i = 0; i < n; ++i) {
				// Only hit cells get a marker, so an unhit ship draws nothing in this loop.
				if(ship.isHit(i)) {
					cx = i * m * dcellX;
					cy = i * m * dcellY;
					sprite.setPosition(cx + px - board.offsetX, cy + py - board.offsetY);
					sprite.draw(batch, alpha2);
				}
			}
		}
	}

	@Override
	public final void setSprite(Sprite sprite) {
	}
}
