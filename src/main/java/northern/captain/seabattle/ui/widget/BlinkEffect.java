/*
 * Blinks an actor with four alpha steps of 0.1 seconds each: to 0, to 1, to 0 and to 1 again. It
 * lasts 0.4 seconds and ends fully shown.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** Goes out and back twice. */
public class BlinkEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.sequence(Actions.alpha(0.0F, 0.1F), Actions.alpha(1.0F, 0.1F), Actions.alpha(0.0F, 0.1F), Actions.alpha(1.0F, 0.1F));
    }
}
