/*
 * Back-button handler for HiscoreScreen. On click it prepares screen 1 when the session's
 * launchMode is 128 and screen 5 otherwise, then fades out with a ModeToggleTask.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class ModeToggleListener extends ClickHandler {
  final HiscoreScreen screen;

  ModeToggleListener(HiscoreScreen hiscorescreen) {
    screen = hiscorescreen;
  }

  @Override
      public final boolean onPress() {
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    // The same launchMode test is repeated in ModeToggleTask, so the prepared id and the id shown
    // match unless launchMode changes during the fade.
    screen.controller.prepareScreen(screen.session.launchMode == 128 ? 1 : 5);
    screen.fadeOut(new ModeToggleTask(this));
  }

}
