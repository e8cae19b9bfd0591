/*
 * Static factories for scene2d actions. sequence and moveBy pass straight to Actions, while
 * moveByEased builds a custom action that moves the actor by an eased share of the offset on each
 * frame.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;

/** The actions the main menu's buttons play. */
public final class UiActions {
    /** The time, in seconds, the menu's buttons take to appear before the options button moves. */
    public static float baseDelay = 0.5F;

    public static Action sequence(Action... actions) {
        return Actions.sequence(actions);
    }

    public static Action moveBy(float x, float y, float duration) {
        return Actions.moveBy(x, y, duration);
    }

    /** Moves the actor by (x, y) over the duration, its progress eased by the interpolation. */
    public static Action moveByEased(final float x, final float y, final float duration, final Interpolation interpolation) {
        return new Action() {
            float time;
            float moved;

            @Override
            public boolean act(float delta) {
                time += delta;
                // Progress is clamped to 1, so a late frame cannot overshoot. done is the eased
                // share of the whole move reached so far.
                float done = interpolation.apply(Math.min(1.0F, time / duration));
                // Only the change since the last frame is added. For example, with x of 100 and
                // done going from 0.3 to 0.5, the actor moves 20 pixels.
                actor.setPosition(actor.getX() + x * (done - moved), actor.getY() + y * (done - moved));
                moved = done;
                // Ends once the duration has passed; that last frame applies the full remaining
                // share.
                return time >= duration;
            }
        };
    }
}
