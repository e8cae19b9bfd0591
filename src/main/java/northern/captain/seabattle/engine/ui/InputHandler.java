package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/** A button being pressed: dims it. */
public class InputHandler extends ShipStyle {
	@Override
	protected Action action() {
		return a_2.b(0.5F, 0.1F);
	}
}
