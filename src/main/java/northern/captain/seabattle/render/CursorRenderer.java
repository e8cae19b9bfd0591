package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;

import northern.captain.seabattle.field.model.Entity;

/**
 * Draws nothing until setCell gives non-negative cells and the ship has a column of at least 0.
 */
public final class CursorRenderer extends BaseRenderer {

	x sprite;
	int cellsX = -1;
	int cellsY = -1;

	int hspr;
	int vspr;

	public CursorRenderer(Entity ship) {
		super(ship);
	}

	@Override
	public final void draw(y batch, int mode, float alpha) {

		if(ship.posX < 0
		|| cellsX < 0
		|| cellsY < 0)
			return;

		// Shifted left by hspr from the given cell.
		sprite.b(cellsX - hspr, cellsY);
		sprite.a(batch, alpha);
	}

	@Override
	public final void setCell(int x, int y) {
		cellsX = x;
		cellsY = y;
	}

	/**
	 * Must be called before any draw that passes the guard, since sprite starts null.
	 */
	@Override
	public final void setSprite(x sprite) {
		this.sprite = sprite;
		this.sprite.d(0f, 0f);
		// The cast applies before the division. For example, 37.6 gives 37, then 18.
		hspr = (int) this.sprite.d() / 2;
		vspr = (int) this.sprite.e() / 2;
	}

}
