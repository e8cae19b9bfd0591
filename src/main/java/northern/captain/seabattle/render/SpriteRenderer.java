/*
 * Default ship drawing: a scaled copy of the ship image or of a given texture region, an optional
 * label, and then hit markers picked by side. The first constructor takes the image and the label
 * from the atlas by entity; the second takes the given region and the label by skin index. The
 * position is the setCell override, or the ship's cell when none is set. Orientation 1, or forced
 * orientation 1, turns the image by -90 degrees. Sizes are read once at construction and are used
 * on every draw.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Random;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public class SpriteRenderer implements Drawable {

	protected static final Random random = new Random();

	protected Atlas board;
	public Entity ship;

	Sprite sprite;
	/**
	 * Scaled size of the ship sprite, read after setSize; draw uses it for the rotation shift and
	 * for centring the label.
	 */
	private float w;
	private float h;

	Sprite overlaySprite;
	/**
	 * Label size, set only when a label exists; it stays 0 otherwise.
	 */
	private float wOvr;
	private float hOvr;

	public boolean visible = true;

	public int overrideX = -1;
	public int overrideY = -1;

	protected int spriteIndex = 0;
	protected int cellSize = 0;

	public SpriteRenderer(Entity ship, Atlas board) {

		sprite = new Sprite(board.getShipImage(ship));
		sprite.setSize(
				GameEngine.Screen.scale(sprite.getWidth()),
				GameEngine.Screen.scale(sprite.getHeight()));
		sprite.setOrigin(0f, 0f);

		w = sprite.getWidth();
		h = sprite.getHeight();

		overlaySprite = board.getLabel(ship);
		if(overlaySprite != null) {

			overlaySprite = new Sprite(overlaySprite);
			overlaySprite.setOrigin(0f, 0f);
			wOvr = overlaySprite.getWidth();
			hOvr = overlaySprite.getHeight();

		}

		this.ship = ship;
		this.board = board;

		// Three atlas sprites per side: side 1 picks index 3 for hit markers.
		spriteIndex = ship.getSide() * 3;
		cellSize = this.board.getGap();
	}

	public SpriteRenderer(Entity ship, Atlas board,
			TextureRegion texRegion) {

		sprite = new Sprite(texRegion);
		sprite.setSize(
				GameEngine.Screen.scale(sprite.getWidth()),
				GameEngine.Screen.scale(sprite.getHeight()));
		sprite.setOrigin(0f, 0f);
		w = sprite.getWidth();
		h = sprite.getHeight();

		overlaySprite = board.getSkinLabel(ship.getSkinIndex());

		if(overlaySprite != null) {

			overlaySprite = new Sprite(overlaySprite);
			overlaySprite.setOrigin(0f, 0f);
			wOvr = overlaySprite.getWidth();
			hOvr = overlaySprite.getHeight();
		}

		this.ship = ship;
		this.board = board;

		spriteIndex = ship.getSide() * 3;
		cellSize = this.board.getGap();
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

	/**
	 * Object.clone makes a shallow copy, so a clone shares its sprite objects with this renderer.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public final void setCell(int x, int y) {
		overrideX = x;
		overrideY = y;
	}

	@Override
	public void draw(Batch batch, int mode, float alpha) {

		int px, py;
		boolean isHorizontal = (ship.forcedOrientation == 1 || ship.getOrientation() == 1);

		if(overrideX != -1 && overrideY != -1) {
			px = overrideX;
			py = overrideY;
		}
		else {
			int cx = ship.getCellX();
			int cy = ship.getCellY();
			int shift = (isHorizontal ? 0 : ship.getLength() - 1);

			px = board.toScreenX(cx);
			py = board.toScreenY(cy + shift);
		}

		// Labels follow GameEngine.Screen.showLabels here, while SemiBlueRenderer reads the game
		// settings.
		boolean drawLabel = GameEngine.Screen.showLabels;

		if(visible || ship.isDestroyed()) {

			if(isHorizontal) {

				// A -90 degree turn about the bottom-left origin would hang the image below py, so
				// y is raised by w; example: w 120 and py 200 give y 320 before the offset.
				sprite.setPosition(px - board.offsetY, py + w - board.offsetX);
				sprite.setRotation(-90f);
				sprite.draw(batch, alpha);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.setRotation(-90f);
					// Centres the label on the turned image: x is moved by half the height, y by
					// half the width.
					overlaySprite.setPosition(
							px + h / 2 - hOvr / 2 - board.offsetY, 
							py + w / 2 + wOvr / 2 - board.offsetX);
					overlaySprite.draw(batch, visible ? alpha : alpha * 0.6f);
				}
			}
			else {

				sprite.setRotation(0f);
				sprite.setPosition(px - board.offsetX, py - board.offsetY);
				sprite.draw(batch, alpha);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.setRotation(0f);
					// Example: w 120 and a label width of 40 place the label at px+40, which
					// centres it across the ship.
					overlaySprite.setPosition(
							px + w / 2 - wOvr / 2 - board.offsetY, 
							py - h / 2 + hOvr / 2 - board.offsetX);
					overlaySprite.draw(batch, visible ? alpha : alpha * 0.6f);
				}
			}
		}

		// Hit markers are skipped only for a destroyed ship whose label is both present and shown.
		if(!ship.isDestroyed() || overlaySprite == null || !drawLabel) {

			int m = board.cellSize;
			int dcellX;
			int dcellY;
			int n = ship.getLength();

			if(isHorizontal) {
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
				if(ship.isHit(i)) {
					cx = i * m * dcellX;
					cy = i * m * dcellY;
					sprite.setPosition(cx + px - board.offsetX, cy + py - board.offsetY);
					sprite.draw(batch, alpha);
				}
			}
		}
	}

	/**
	 * The image is fixed at construction, so a sprite passed here is ignored.
	 */
	@Override
	public final void setSprite(Sprite sprite) {
	}
}
