/*
 * Wakes the Ui on any key press or touch down if it is asleep, and a back key press also calls the
 * game's back handler. Every method returns false, so each event is reported as not handled.
 */
package northern.captain.seabattle.scores;

import com.badlogic.gdx.InputProcessor;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.gui.core.Ui;

final class BackKeyInputProcessor implements InputProcessor {
  final BaseScreen screen;

      BackKeyInputProcessor(BaseScreen basescreen) {
    this.screen = basescreen;
  }

  @Override
  public final boolean keyDown(int keycode) {
    // Waking runs before the back check, so a back press on a sleeping Ui both wakes it and
    // triggers the back handler.
    if (!Ui.isAwake()) {
      Ui.wakeUp();
    }
    // 4 is the Android back key
    if (keycode == 4) {
      Game.get().onBackPressed();
    }
    return false;
  }

  @Override
  public final boolean keyUp(int i) {
    return false;
  }

  @Override
  public final boolean keyTyped(char c) {
    return false;
  }

  @Override
  public final boolean touchDown(int screenx, int screeny, int pointer, int button) {
    if (!Ui.isAwake()) {
      Ui.wakeUp();
    }
    return false;
  }

  @Override
  public final boolean touchUp(int screenx, int screeny, int pointer, int button) {
    return false;
  }

  @Override
  public final boolean touchDragged(int screenx, int screeny, int pointer) {
    return false;
  }

}
