/*
 * Start button handler: a finished click lets the menu prepare the start, then fades the menu out
 * with a HubOpenTask that opens the hub. Pressing alone only returns true.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class StartClickListener extends ClickHandler {
  final MenuController menu;

  StartClickListener(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
      public final boolean onPress() {
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    menu.prepareStart();
    menu.fadeOut(new HubOpenTask(this));
  }

}
