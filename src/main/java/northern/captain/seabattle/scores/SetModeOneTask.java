/*
 * Runnable that asks the menu's controller to show screen 1 when run.
 */
package northern.captain.seabattle.scores;

final class SetModeOneTask implements Runnable {
  final MenuController menu;

      SetModeOneTask(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
  public final void run() {
    menu.controller.showScreen(1);
  }

}
