/*
 * Dims a pressed button to half alpha in 0.1 seconds and back to full in 0.1 more. create gives
 * this after a delay with nothing following; createThen runs the given action afterwards.
 */
package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * A dialog button answering a press: dims and comes back.
 */
public class OkButtonEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.sequence(Actions.alpha(0.5F, 0.1F), Actions.alpha(1.0F, 0.1F));
    }

    public static Action create(float delay) {
        return new OkButtonEffect().create(delay, null);
    }

    public static Action createThen(float delay, Action then) {
        return new OkButtonEffect().create(delay, then);
    }
}
