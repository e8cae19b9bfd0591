/*
 * Draws one cursor sprite at a screen position given through setCell, moved left by half the
 * sprite's width. Nothing is drawn while either cell value or the entity's posX is negative.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Entity;

public final class CursorRenderer extends BaseRenderer {

	Sprite sprite;
	/**
	 * -1 means setCell has not been called yet, and draw returns early.
	 */
	int cellsX = -1;
	int cellsY = -1;

	int hspr;
	int vspr;

	public CursorRenderer(Entity ship) {
		super(ship);
	}

	@Override
	public final void draw(Batch batch, int mode, float alpha) {

		// Once a cell is set, setSprite must already have been called, because sprite is not
		// checked for null.
		if(ship.posX < 0
		|| cellsX < 0
		|| cellsY < 0)
			return;

		// Example: a sprite 40 wide gives hspr 20, so setCell(100, 50) draws its left edge at x 80
		// and y 50.
		sprite.setPosition(cellsX - hspr, cellsY);
		sprite.draw(batch, alpha);
	}

	@Override
	public final void setCell(int x, int y) {
		cellsX = x;
		cellsY = y;
	}

	@Override
	public final void setSprite(Sprite sprite) {
		this.sprite = sprite;
		this.sprite.setOrigin(0f, 0f);
		hspr = (int) this.sprite.getWidth() / 2;
		vspr = (int) this.sprite.getHeight() / 2;
	}

}
