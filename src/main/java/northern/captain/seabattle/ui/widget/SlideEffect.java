package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/** A button pushed: it slides down 2 pixels and back. */
public class SlideEffect extends ShipStyle {
    @Override
    protected Action action() {
        return a_2.sequence(a_2.moveBy(0.0F, -2.0F, 0.05F), a_2.moveBy(0.0F, 2.0F, 0.05F));
    }
}
