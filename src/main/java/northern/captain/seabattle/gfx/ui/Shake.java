package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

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
        float q = duration / 4;
        return a_2.sequence(a_2.moveBy(4, 0, q), a_2.moveBy(-8, 0, 2 * q), a_2.moveBy(4, 0, q));
    }
}
