package northern.captain.seabattle.scores;

import com.badlogic.gdx.g.a.f;
import northern.captain.seabattle.gui.widgets.ClickHandler;

/**
 * Home button handler: a press notifies the menu, a finished click sends it home.
 */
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
      public final void a(f actor, float x, float y) {
    menu.goHome();
  }

}
