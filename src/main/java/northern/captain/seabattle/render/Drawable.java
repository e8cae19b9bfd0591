/*
 * Contract for objects that draw one entity onto a batch. The entity can be swapped, a cell
 * position and a sprite can be given, and visibility can be toggled.
 */
package northern.captain.seabattle.render;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.field.model.Entity;

public interface Drawable extends Cloneable {

	abstract Entity getShip();

	abstract void setCell(int x, int y);

	abstract void setSprite(Sprite sprite);

	abstract void draw(Batch batch, int mode,
			float alpha);

	abstract void setShip(Entity ship);

	abstract void setVisible(boolean visible);
}
