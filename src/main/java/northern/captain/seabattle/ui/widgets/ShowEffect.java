package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/**
 * A dialog appearing: fades it in.
 */
public class ShowEffect extends ShipStyle {
    @Override
    protected Action action() {
        return a_2.b(1.0F, 0.25F);
    }

    public static Action create(float delay) {
        return new ShowEffect().create(delay, null);
    }
}
