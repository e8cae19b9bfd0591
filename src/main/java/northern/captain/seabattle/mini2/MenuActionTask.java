/*
 * Runnable posted when the options menu is about to open; it shows the game's own menu through
 * Game.getInstance() in place of an Android menu.
 */
package northern.captain.seabattle.mini2;

import northern.captain.seabattle.Game;

final class MenuActionTask implements Runnable {

    MenuActionTask(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final void run() {
        Game.getInstance().showMenu();
    }

    private final ZentalioNCMini activity;

}
