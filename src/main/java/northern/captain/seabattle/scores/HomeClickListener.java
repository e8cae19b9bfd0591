/*
 * Click handler for the menu's home control: pressing calls onHomePressed and returns true, and a
 * finished click calls goHome.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class HomeClickListener extends ClickHandler {
  final MenuController menu;

  HomeClickListener(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
      public final boolean onPress() {
    menu.onHomePressed();
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    menu.goHome();
  }

}
