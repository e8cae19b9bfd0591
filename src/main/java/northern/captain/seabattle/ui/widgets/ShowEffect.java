/*
 * Fades a dialog to full alpha over 0.25 seconds. create adds a delay and no follow-up; the dialog
 * must start below full alpha for the fade to show.
 */
package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * A dialog appearing: fades it in.
 */
public class ShowEffect extends ShipStyle {
    @Override
    protected Action action() {
        return Actions.alpha(1.0F, 0.25F);
    }

    public static Action create(float delay) {
        return new ShowEffect().create(delay, null);
    }
}
