package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/**
 * Throws the actor up by a quarter of height and lets it fall back.
 */
public class Bounce extends ShipStyle {
    protected final float height;

    public Bounce(float height) {
        this.height = height;
    }

    @Override
    protected Action action() {
        return a_2.sequence(a_2.moveBy(0, height / 4, 0.2f), a_2.moveBy(0, -height / 4, 0.3f));
    }
}
