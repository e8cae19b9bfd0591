/*
 * Each run builds a new ExitPrompt for the menu and sets its text, so repeated runs make separate
 * prompts.
 */
package northern.captain.seabattle.scores;

/**
 * The exit the menu's exit button asks for: a prompt over the menu.
 */
final class MenuExitTask implements Runnable {
  final MenuController menu;

  MenuExitTask(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
  public final void run() {
    new ExitPrompt(menu).show();
  }
}
