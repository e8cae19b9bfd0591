/*
 * A ShipStyle whose action brings the actor's alpha back to fully opaque (1.0) over 0.1 seconds,
 * undoing the 0.5 press dim.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** A button being released: lights it again. */
public class KeyHandler extends ShipStyle {
	@Override
	protected Action action() {
		return Actions.alpha(1.0F, 0.1F);
	}
}
