package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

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
		return a_2.sequence(a_2.b(0.0F, 0.0F), a_2.b(1.0F, duration));
	}
}
