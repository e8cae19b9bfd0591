package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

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
        float half = Math.abs(angle) / 720;
        return a_2.sequence(a_2.moveBy(offset, 0, half), a_2.moveBy(-offset, 0, half));
    }
}
