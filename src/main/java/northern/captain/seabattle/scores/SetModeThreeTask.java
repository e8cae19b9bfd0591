/*
 * Runnable that asks the menu's controller to show screen 3; NextClickListener runs it through
 * fadeOut.
 */
package northern.captain.seabattle.scores;

final class SetModeThreeTask implements Runnable {
  final MenuController menu;

      SetModeThreeTask(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
  public final void run() {
    menu.controller.showScreen(3);
  }

}
