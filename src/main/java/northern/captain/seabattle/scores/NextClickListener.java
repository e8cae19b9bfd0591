/*
 * Click handler that calls the menu's onNextPressed when pressed and, on a finished click, fades
 * the menu out with a task that shows screen 3.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class NextClickListener extends ClickHandler {
  final MenuController menu;

  NextClickListener(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
      public final boolean onPress() {
    menu.onNextPressed();
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    menu.fadeOut(new SetModeThreeTask(menu));
  }

}
