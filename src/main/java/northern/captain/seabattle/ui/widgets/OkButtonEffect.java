package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/**
 * A dialog button answering a press: dims and comes back.
 */
public class OkButtonEffect extends ShipStyle {
    @Override
    protected Action action() {
        return a_2.sequence(a_2.b(0.5F, 0.1F), a_2.b(1.0F, 0.1F));
    }

    public static Action create(float delay) {
        return new OkButtonEffect().create(delay, null);
    }

    public static Action createThen(float delay, Action then) {
        return new OkButtonEffect().create(delay, then);
    }
}
