/*
 * Moves the actor down 2 pixels in 0.05 seconds and back up in another 0.05. The push lasts 0.1
 * seconds and ends in place.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** A button pushed: it slides down 2 pixels and back. */
public class SlideEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.sequence(Actions.moveBy(0.0F, -2.0F, 0.05F), Actions.moveBy(0.0F, 2.0F, 0.05F));
    }
}
