/*
 * Runnable that opens the game hub when run; StartClickListener passes it to the menu's fadeOut.
 */
package northern.captain.seabattle.scores;

import northern.captain.seabattle.Game;

final class HubOpenTask implements Runnable {
  final StartClickListener listener;

      HubOpenTask(StartClickListener startclicklistener) {
    listener = startclicklistener;
  }

  @Override
  public final void run() {
    Game.get().showHub();
  }

}
