package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.update.ShipStyle;

/** A button being released: lights it again. */
public class KeyHandler extends ShipStyle {
	@Override
	protected Action action() {
		return a_2.b(1.0F, 0.1F);
	}
}
