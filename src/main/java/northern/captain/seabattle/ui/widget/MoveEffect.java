package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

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
        return a_2.sequence(a_2.moveBy(0.0F, -distance, 0.0F), a_2.moveBy(0.0F, distance, 0.3F));
    }
}
