/*
 * Builds a style whose action moves the actor offset along x and back, both legs taking the same
 * time.
 */
package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * Swings the actor out by offset along x and back, a second for every 360 degrees of angle.
 */
public class Orbit extends ShipStyle {
    protected final float angle;

    protected final float offset;

    public Orbit(float angle, float offset) {
        this.angle = angle;
        this.offset = offset;
    }

    @Override
    protected Action action() {
        // Each leg is half the total, |angle|/360 seconds: angle 360 gives 0.5 s out and 0.5 s
        // back, and the sign of angle is ignored.
        float half = Math.abs(angle) / 720;
        return Actions.sequence(Actions.moveBy(offset, 0, half), Actions.moveBy(-offset, 0, half));
    }
}
