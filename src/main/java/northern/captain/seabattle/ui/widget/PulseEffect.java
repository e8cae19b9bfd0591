/*
 * Fades the actor to 0.6 alpha over 0.4 seconds and back to full over another 0.4, so it takes 0.8
 * seconds and ends opaque.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** Dims slowly and comes back. */
public class PulseEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.sequence(Actions.alpha(0.6F, 0.4F), Actions.alpha(1.0F, 0.4F));
    }
}
