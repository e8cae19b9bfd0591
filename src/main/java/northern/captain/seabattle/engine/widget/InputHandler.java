/*
 * An Overlay whose closesDialog is always false. Subclasses supply isTouchable and the click
 * handling.
 */
package northern.captain.seabattle.engine.widget;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * A window button's listener: clicked(event, x, y) is the click; isTouchable tells whether its
 * button takes touches. It never ends its button group.
 */
public abstract class InputHandler extends Overlay {
	public abstract boolean isTouchable();

	@Override
	public boolean closesDialog() {
		return false;
	}
}
