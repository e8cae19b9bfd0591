/*
 * Handler for the game-type selector: each click moves HiscoreScreen.mode through 0, 1, 2 and back
 * to 0, then fades out with refreshTask.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class RoundToggleListener extends ClickHandler {
  final HiscoreScreen screen;

      RoundToggleListener(HiscoreScreen hiscorescreen) {
    screen = hiscorescreen;
  }

  @Override
      public final boolean onPress() {
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    // For example, mode 2 becomes (2+1)%3 = 0. With local scores, create turns 2 into 0, so the
    // cycle there is in effect 0, 1, 0.
    screen.mode = (screen.mode + 1) % 3;
    screen.fadeOut(screen.refreshTask);
  }

}
