/*
 * Drawable that draws nothing and only keeps the entity and a visibility flag. The factory returns
 * it for entity types 8 and 9, and for type 10 outside mode 8. CursorRenderer and
 * PlacementRenderer extend it.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Entity;

public class BaseRenderer implements Drawable {

	protected Entity ship;
	protected boolean visible;

	public BaseRenderer(Entity ship) {
		this.ship = ship;
	}

	/**
	 * Does nothing here; renderers drawing at a fixed position override it.
	 */
	@Override
	public void setCell(int x, int y) {
	}

	@Override
	public void setSprite(Sprite sprite) {
	}

	/**
	 * Empty, so an entity given this renderer leaves no mark on the batch.
	 */
	@Override
	public void draw(Batch batch, int mode, float alpha) {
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
}
