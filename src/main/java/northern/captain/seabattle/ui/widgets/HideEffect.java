/*
 * Fades a dialog to transparent over 0.25 seconds. createThen builds the fade through ShipStyle's
 * create, with a delay and a follow-up action.
 */
package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * A dialog going away: fades it out.
 */
public class HideEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.alpha(0.0F, 0.25F);
    }

    public static Action createThen(float delay, Action then) {
        return new HideEffect().create(delay, then);
    }
}
