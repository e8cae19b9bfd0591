/*
 * A ShipStyle whose action sets the actor's alpha to 0.5 over 0.1 seconds.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** A button being pressed: dims it. */
public class InputHandler extends ShipStyle {
	@Override
	protected Action action() {
		return Actions.alpha(0.5F, 0.1F);
	}
}
