/*
 * A ShipStyle whose action moves the actor's y in a straight line, from where it is when the
 * action first runs to the target y.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

import northern.captain.update.ShipStyle;

/**
 * An actor sliding, in 0.3 seconds, to the height y.
 */
public class SlideEffect extends ShipStyle {
	protected final float y;

	public SlideEffect(float y) {
		this.y = y;
		this.duration = 0.3F;
	}

	@Override
	protected Action action() {
		return new Action() {
			float time;
			float fromY;

			@Override
			public boolean act(float delta) {
				// The start height is read on the first act, not when the effect is made, so it is
				// the actor's position at that moment.
				if (time == 0) {
					fromY = actor.getY();
				}
				time = Math.min(duration, time + delta);
				// With a duration of 0.3, going from y 0 to 30, the actor is at y 15 after 0.15
				// seconds.
				actor.setY(fromY + (y - fromY) * time / duration);
				return time >= duration;
			}
		};
	}
}
