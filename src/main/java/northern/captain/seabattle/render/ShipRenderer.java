/*
 * Draws a Ship in two ways. In any mode other than 1 it shows only hover sprite 24 at each
 * placement from getPlacements and stops at the first entry that is zero or below. In mode 1 it
 * draws the scaled ship image and its label when the ship is visible or destroyed, then sprite 9
 * on each hit cell. The entity must be a Ship, because the constructor and setShip cast it.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.Ship;
import northern.captain.seabattle.view.Atlas;

public final class ShipRenderer implements Drawable {

	protected Ship ship;
	protected Atlas board;

	Sprite shipSprite;
	Sprite hoverSprite;
	Sprite labelSprite;

	/**
	 * A screen position from setCell; -1 in either value means the ship's own cell is used.
	 */
	protected int cellX = -1;
	protected int cellY = -1;

	/**
	 * Replaced by the atlas gap in the constructor.
	 */
	protected int gap = 3;

	protected boolean visible = true;

	public ShipRenderer(Entity ship, Atlas board) {

		this.ship = (Ship)ship;
		this.board = board;

		shipSprite = new Sprite(board.getShipImage(ship));
		shipSprite.setSize(
				GameEngine.Screen.scale(shipSprite.getWidth()),
				GameEngine.Screen.scale(shipSprite.getHeight()));
		shipSprite.setOrigin(0f, 0f);
		hoverSprite = new Sprite(this.board.getSprite(24));
		hoverSprite.setSize(
				GameEngine.Screen.scale(hoverSprite.getWidth()),
				GameEngine.Screen.scale(hoverSprite.getHeight()));
		hoverSprite.setOrigin(0f, 0f);
		// Scale stays at 1, so setSize alone sets the hover sprite's drawn size.
		hoverSprite.setScale(1f, 1f);

		gap = this.board.getGap();

		labelSprite = this.board.getLabel(ship);
		if(labelSprite != null) {
			labelSprite = new Sprite(labelSprite);
			labelSprite.setOrigin(0f, 0f);
		}
	}

	@Override
	public final void setCell(int x, int y) {
		cellX = x;
		cellY = y;
	}

	@Override
	public final void draw(Batch batch, int mode, float alpha) {

		int px, py;
		boolean vert;

		// Mode 1 draws the placed ship; every other mode shows only the candidate placements and
		// returns.
		if(mode != 1) {

			// Every possible placement of the ship, until the first empty entry.
			int[] cells = ship.getPlacements();

			for(int i = 0; i < cells.length; ++i) {

				int cell = cells[i];
				// An array with no entry of zero or below is walked to its end.
				if(cell <= 0) {
					return;
				}

				vert = Ship.placementOrientation(cell) == 1;

				// Each entry packs x, y and orientation, which Ship's static helpers unpack.
				px = board.toScreenX(Ship.placementX(cell));
				py = board.toScreenY(
						(vert ? 0 : ship.getLength() - 1) +
						Ship.placementY(cell));

				hoverSprite.setPosition(px, py);

				if(vert) {
					hoverSprite.translate(-board.offsetY, hoverSprite.getWidth() - board.offsetX);
					hoverSprite.setRotation(-90f);
					hoverSprite.draw(batch, alpha);
					// The rotation is cleared after drawing so that the next placement, if laid
					// the other way, starts unrotated.
					hoverSprite.setRotation(0f);
				}
				else {
					hoverSprite.setRotation(0f);
					hoverSprite.translate(-board.offsetX, -board.offsetY);
					hoverSprite.draw(batch, alpha);
				}
			}

			return;
		}

		vert = (ship.getOrientation() == 1);

		// An override is used only when both values have been set.
		if(cellX != -1 && cellY != -1) {
			px = cellX;
			py = cellY;
		}
		else {

			int cx = ship.getCellX();
			int cy = ship.getCellY();
			int shift = (vert ? 0 : ship.getLength() - 1);

			px = board.toScreenX(cx);
			py = board.toScreenY(cy + shift);
		}

		// A hidden ship is still drawn once destroyed.
		if(visible || ship.isDestroyed()) {

			shipSprite.setPosition(px, py);

			if(vert) {
				// setPosition above resets the sprite, so this translate does not build up; y is
				// raised by the width to undo the drop caused by the -90 degree turn.
				shipSprite.translate(-board.offsetY, shipSprite.getWidth() - board.offsetX);
				shipSprite.setRotation(-90f);
				shipSprite.draw(batch, alpha);

				if(labelSprite != null) {
					labelSprite.setRotation(-90f);
					labelSprite.setPosition(
						px + shipSprite.getHeight() / 2 - labelSprite.getHeight() / 2 - board.offsetY, 
						py + shipSprite.getWidth() / 2 + labelSprite.getWidth() / 2 - board.offsetX);
					// The label drops to 60 % when the ship is shown only because it is destroyed.
					labelSprite.draw(batch, visible ? alpha : alpha * 0.6f);
				}
			}
			else {
				shipSprite.setRotation(0f);
				shipSprite.translate(-board.offsetX, -board.offsetY);
				shipSprite.draw(batch, alpha);

				if(labelSprite != null) {
					labelSprite.setRotation(0f);
					labelSprite.setPosition(
						px + shipSprite.getWidth() / 2 - labelSprite.getWidth() / 2 - board.offsetY, 
						py - shipSprite.getHeight() / 2 + labelSprite.getHeight() / 2 - board.offsetX);
					labelSprite.draw(batch, visible ? alpha : alpha * 0.6f);
				}
			}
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
			// Example: with n 3 and cell size 40, the hit marks fall at py+80, py+40 and py.
			py += (n - 1) * m;
		}

		// Always sprite 9, whatever the ship's side.
		Sprite sprite = board.getSprite(9);
		sprite.setOrigin(0f, 0f);

		for(int i = 0; i < n; ++i) {
			if(ship.isHit(i)) {
				sprite.setPosition(
						i * m * dx + px - board.offsetX, 
						i * m * dy + py - board.offsetY);
				sprite.draw(batch, alpha);
			}
		}
	}

	@Override
	public final void setSprite(Sprite sprite) {
	}

	@Override
	public final Entity getShip() {
		return ship;
	}

	@Override
	public final void setShip(Entity ship) {
		this.ship = (Ship)ship;
	}

	@Override
	public final void setVisible(boolean visible) {
		this.visible = visible;
	}
}
