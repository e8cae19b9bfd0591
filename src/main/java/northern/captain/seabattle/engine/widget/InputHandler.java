package northern.captain.seabattle.engine.widget;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * A window button's listener: a(event, x, y) is the click; f tells whether its button takes
 * touches. It never ends its button group.
 */
public abstract class InputHandler extends Overlay {
	public abstract boolean f();

	@Override
	public boolean closesDialog() {
		return false;
	}
}
