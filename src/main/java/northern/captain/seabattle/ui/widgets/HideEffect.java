package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/**
 * A dialog going away: fades it out.
 */
public class HideEffect extends ShipStyle {
    @Override
    protected Action action() {
        return a_2.b(0.0F, 0.25F);
    }

    public static Action createThen(float delay, Action then) {
        return new HideEffect().create(delay, then);
    }
}
