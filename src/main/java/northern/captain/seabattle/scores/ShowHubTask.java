/*
 * Runnable that opens the game hub through Game.get().showHub() when run.
 */
package northern.captain.seabattle.scores;

import northern.captain.seabattle.Game;

final class ShowHubTask implements Runnable {
  final MenuController menu;

      ShowHubTask(MenuController menucontroller) {
    menu = menucontroller;
  }

  @Override
  public final void run() {
    Game.get().showHub();
  }

}
