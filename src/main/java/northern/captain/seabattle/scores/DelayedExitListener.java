/*
 * Click handler that saves the settings at once, then posts a MenuExitTask for the menu through
 * Ui.postDelayed with a delay of 300. onPress only returns true.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.core.Ui;
import northern.captain.seabattle.gui.widgets.ClickHandler;
import northern.captain.seabattle.prefs.Settings;

final class DelayedExitListener extends ClickHandler {
  final MenuController menu;

      DelayedExitListener(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
      public final boolean onPress() {
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    // Saving happens at click time, not inside the delayed task.
    Settings.instance.save();
    Ui.postDelayed(new MenuExitTask(this.menu), 300L);
  }

}
