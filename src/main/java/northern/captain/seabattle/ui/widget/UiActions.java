package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;
import com.badlogic.gdx.math.b;

/** The actions the main menu's buttons play. */
public final class UiActions {
    /** The time, in seconds, the menu's buttons take to appear before the options button moves. */
    public static float baseDelay = 0.5F;

    public static Action sequence(Action... actions) {
        return a_2.sequence(actions);
    }

    public static Action moveBy(float x, float y, float duration) {
        return a_2.moveBy(x, y, duration);
    }

    /** Moves the actor by (x, y) over the duration, its progress eased by the interpolation. */
    public static Action moveByEased(final float x, final float y, final float duration, final b interpolation) {
        return new Action() {
            float time;
            float moved;

            @Override
            public boolean act(float delta) {
                time += delta;
                float done = interpolation.a(Math.min(1.0F, time / duration));
                actor.a(actor.j() + x * (done - moved), actor.k() + y * (done - moved));
                moved = done;
                return time >= duration;
            }
        };
    }
}
