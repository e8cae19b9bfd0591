/*
 * The box is built during field setup, before the constructor stores menu, so ExitGameTask must
 * not read menu while it is constructed. close shuts the box before releasing the menu.
 */
package northern.captain.seabattle.scores;

import northern.captain.base.Dialogs;
import northern.captain.base.MessageBox;

/**
 * Asks the user to tap to leave the game; the tap runs ExitGameTask, which closes the prompt and
 * so releases the menu.
 */
final class ExitPrompt {
  final MenuController menu;
  final MessageBox box = Dialogs.get().create(new ExitGameTask(this));

  ExitPrompt(MenuController menucontroller) {
    menu = menucontroller;
  }

  void show() {
    box.setText("exitConfirm");
  }

  static void close(ExitPrompt prompt) {
    prompt.box.close();
    prompt.menu.release();
  }
}
