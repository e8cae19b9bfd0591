package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/** Dims slowly and comes back. */
public class PulseEffect extends ShipStyle {
    @Override
    protected Action action() {
        return a_2.sequence(a_2.b(0.6F, 0.4F), a_2.b(1.0F, 0.4F));
    }
}
