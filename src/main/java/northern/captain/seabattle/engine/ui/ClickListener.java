/*
 * Adapts the widget Overlay to a two-method contract. clicked forwards to onClicked, and
 * closesDialog answers with isCancelable.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * A button listener in a dialog's button group: onClicked is the click; a cancelable click ends
 * the group's input.
 */
public abstract class ClickListener extends Overlay {
	public abstract boolean isCancelable();

	public abstract void onClicked(InputEvent event, float x, float y);

	@Override
	public boolean closesDialog() {
		return isCancelable();
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Passed on unchanged, so subclasses implement onClicked instead of clicked.
		onClicked(event, x, y);
	}
}
