/*
 * Builds the Drawable for an entity on an atlas, using a context value that the caller passes in.
 */
package northern.captain.seabattle.render;

import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public interface DrawableFactory {

	public abstract Drawable createRenderer(Entity ship, Atlas board,
			int context);

}
