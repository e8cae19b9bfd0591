/*
 * Handler for the score-type selector of HiscoreScreen. Switching to local scores takes effect at
 * once: rows come from the session's hiscore table and the screen refreshes. Switching to online
 * only starts a remote load after a network check, and scoreType changes later in onLoaded.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import northern.captain.base.Platform;
import northern.captain.update.Toast;
import northern.captain.seabattle.gui.widgets.ClickHandler;

final class ScoreToggleListener extends ClickHandler {
  final HiscoreScreen screen;

      ScoreToggleListener(HiscoreScreen hiscorescreen) {
    screen = hiscorescreen;
  }

  @Override
      public final boolean onPress() {
    return true;
  }

  @Override
      public final void clicked(InputEvent event, float x, float y) {
    // There are only two states: 0 becomes 1 and 1 becomes 0.
    int newType = (screen.scoreType + 1) % 2;

    if (newType == 1) {
      // online scores: the switch happens once the remote results arrive
      screen.errorCount = 0;
      String oops;

      // A non-null result is a message to show; in that case no load starts and the stage is
      // hidden and reset.
      if ((oops = Platform.get().checkNetwork()) != null) {
        Toast.showText(1, oops, false);
        screen.stage.setAlpha(0.0f);
        screen.stage.reset();
      } else {
        screen.messageBox.setText("remConnectiing");
        screen.game.load(screen.session.records.hiscoreTable());
      }
    } else {
      screen.scoreType = newType;
      screen.rows = screen.session.records.hiscoreTable().getRows();
      screen.fadeOut(screen.refreshTask);
    }
  }

}
