package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/** A button clicked: flashes, dimming and lighting again. */
public class ButtonCheckEffect extends ShipStyle {
	@Override
	protected Action action() {
		return a_2.sequence(a_2.b(0.3F, 0.1F), a_2.b(1.0F, 0.1F));
	}
}
