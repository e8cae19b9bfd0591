/*
 * A ShowEffect with a duration chosen by the caller. Its action sets alpha to 0 at once, then
 * animates it to 1.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.seabattle.ui.widgets.ShowEffect;

/**
 * An actor appearing: it fades in from clear over the duration.
 */
public class TimedEffect extends ShowEffect {
	public TimedEffect(float duration) {
		this.duration = duration;
	}

	@Override
	protected Action action() {
		// The zero-length first step makes the fade start from clear even if the actor was already
		// visible.
		return Actions.sequence(Actions.alpha(0.0F, 0.0F), Actions.alpha(1.0F, duration));
	}
}
