/*
 * Shows navigator screen 1; startWebGame runs it once the current animation ends.
 */
package app.battle.ui;

final class ShowSetupRunnable implements Runnable {
    final MainMenuScreen owner;

    ShowSetupRunnable(MainMenuScreen mainmenuscreen) {
        owner = mainmenuscreen;
    }

    @Override
    public final void run() {
        owner.navigator.show(1);
    }
}
