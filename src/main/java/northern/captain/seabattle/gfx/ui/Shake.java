/*
 * Builds a sideways shake: 4 px right, 8 px left, then 4 px right, so the actor ends where it
 * began.
 */
package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * Shakes the actor sideways for duration seconds.
 */
public class Shake extends ShipStyle {
    public Shake(float duration) {
        this.duration = duration;
    }

    @Override
    protected Action action() {
        // Quarters keep every leg at one speed: duration 1 gives 0.25, 0.5 and 0.25 s.
        float q = duration / 4;
        return Actions.sequence(Actions.moveBy(4, 0, q), Actions.moveBy(-8, 0, 2 * q), Actions.moveBy(4, 0, q));
    }
}
