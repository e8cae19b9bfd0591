/*
 * Ties closing the dialog to onPress: every time closesDialog is asked, onPress runs and its
 * answer decides.
 */
package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * A menu button's listener: onPress comes first and tells whether the click ends the group's
 * input; clicked(event, x, y) is the click.
 */
public abstract class ClickHandler extends Overlay {
  public abstract boolean onPress();

  @Override
  public boolean closesDialog() {
    return onPress();
  }
}
