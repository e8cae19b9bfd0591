/*
 * Gives one duration two uses. lasts tells a ShipSprite whether its elapsed time is still within
 * it, and create builds a scene2d sequence of a start delay, the effect from action() and an
 * optional follow-up action. Every create overload ends in create(float, Action), so a subclass
 * changes the effect by overriding action() alone.
 */
package northern.captain.update;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * How long a ShipSprite in this style is shown: duration seconds, or for ever while it is 0. As
 * an effect it makes the action that plays it on an actor.
 */
public class ShipStyle {
    protected float duration;

    public boolean lasts(float time) {
        // A duration of 0 or less never expires; with duration 2, time 1.9 lasts and time 2.0 does
        // not.
        return duration <= 0 || time < duration;
    }

    /** The effect itself; here it only takes its duration. */
    protected Action action() {
        return Actions.delay(duration);
    }

    /** The effect after delay seconds, followed by then when it is not null. */
    public Action create(float delay, Action then) {
        return then == null ? Actions.sequence(Actions.delay(delay), action()) : Actions.sequence(Actions.delay(delay), action(), then);
    }

    public Action createAction(float delay) {
        return create(delay, null);
    }

    public Action createActionThen(float delay, Action then) {
        return create(delay, then);
    }

    /** createAction for callers passing one delay: a double, as ShowEffect and others keep a static create(float). */
    public Action create(double delay) {
        return createAction((float) delay);
    }
}
