package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;

import java.util.Random;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

/**
 * Draws the ship sprite, an optional label and markers on hit segments.
 */
public class SpriteRenderer implements Drawable {

	protected static final Random random = new Random();

	protected Atlas board;
	public Entity ship;

	x sprite;
	private float w;
	private float h;

	x overlaySprite;
	private float wOvr;
	private float hOvr;

	public boolean visible = true;

	public int overrideX = -1;
	public int overrideY = -1;

	protected int spriteIndex = 0;
	protected int cellSize = 0;

	public SpriteRenderer(Entity ship, Atlas board) {

		sprite = new x(board.getShipImage(ship));
		sprite.a(
				GameEngine.Screen.scale(sprite.d()),
				GameEngine.Screen.scale(sprite.e()));
		sprite.d(0f, 0f);

		// w and h are taken once, after scaling, and reused for every draw.
		w = sprite.d();
		h = sprite.e();

		overlaySprite = board.getLabel(ship);
		if(overlaySprite != null) {

			overlaySprite = new x(overlaySprite);
			overlaySprite.d(0f, 0f);
			wOvr = overlaySprite.d();
			hOvr = overlaySprite.e();

		}

		this.ship = ship;
		this.board = board;

		// The marker sprite index is three per side. For example, side 1 uses sprite 3.
		spriteIndex = ship.getSide() * 3;
		cellSize = this.board.getGap();
	}

	/**
	 * Uses the given region and the skin's label instead of the ship image and ship label.
	 */
	public SpriteRenderer(Entity ship, Atlas board,
			ag texRegion) {

		sprite = new x(texRegion);
		sprite.a(
				GameEngine.Screen.scale(sprite.d()),
				GameEngine.Screen.scale(sprite.e()));
		sprite.d(0f, 0f);
		w = sprite.d();
		h = sprite.e();

		overlaySprite = board.getSkinLabel(ship.getSkinIndex());

		if(overlaySprite != null) {

			overlaySprite = new x(overlaySprite);
			overlaySprite.d(0f, 0f);
			wOvr = overlaySprite.d();
			hOvr = overlaySprite.e();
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
	public void draw(y batch, int mode, float alpha) {

		int px, py;
		// Either the forced orientation or the ship's own orientation being 1 selects the rotated
		// layout.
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

		// Labels depend on the screen flag, read on each draw.
		boolean drawLabel = GameEngine.Screen.showLabels;

		// A destroyed ship is drawn even when hidden.
		if(visible || ship.isDestroyed()) {

			if(isHorizontal) {

				sprite.b(px - board.offsetY, py + w - board.offsetX);
				sprite.c(-90f);
				sprite.a(batch, alpha);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.c(-90f);
					overlaySprite.b(
							px + h / 2 - hOvr / 2 - board.offsetY, 
							py + w / 2 + wOvr / 2 - board.offsetX);
					// Hidden but destroyed ships get the label at 0.6 of alpha.
					overlaySprite.a(batch, visible ? alpha : alpha * 0.6f);
				}
			}
			else {

				sprite.c(0f);
				sprite.b(px - board.offsetX, py - board.offsetY);
				sprite.a(batch, alpha);

				if(overlaySprite != null 
				&& drawLabel) {
					overlaySprite.c(0f);
					overlaySprite.b(
							px + w / 2 - wOvr / 2 - board.offsetY, 
							py - h / 2 + hOvr / 2 - board.offsetX);
					overlaySprite.a(batch, visible ? alpha : alpha * 0.6f);
				}
			}
		}

		// Hit markers are skipped only when a destroyed ship shows its label.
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
				// Non-horizontal ships start (n - 1) cells up and step down, so segment i sits at
				// py + (n - 1 - i) * m.
				py += (n - 1) * m;
			}

			x sprite = board.getSprite(spriteIndex);
			sprite.d(0f, 0f);

			int cx, cy;
			for(int i = 0; i < n; ++i) {
				if(ship.isHit(i)) {
					cx = i * m * dcellX;
					cy = i * m * dcellY;
					sprite.b(cx + px - board.offsetX, cy + py - board.offsetY);
					sprite.a(batch, alpha);
				}
			}
		}
	}

	@Override
	public final void setSprite(x sprite) {
	}
}
