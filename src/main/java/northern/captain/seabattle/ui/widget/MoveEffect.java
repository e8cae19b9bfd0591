/*
 * Snaps the actor down by distance at once, then moves it back up over 0.3 seconds, so it ends
 * where it started. With the default of 20, it drops 20 pixels and rises 20.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/** Comes in from distance pixels below its place. */
public class MoveEffect extends ShipStyle {
    protected final float distance;

    public MoveEffect(float distance) {
        this.distance = distance;
    }

    public MoveEffect() {
        this(20.0F);
    }

    @Override
    protected Action action() {
        return Actions.sequence(Actions.moveBy(0.0F, -distance, 0.0F), Actions.moveBy(0.0F, distance, 0.3F));
    }
}
