/*
 * Quits via MainMenuScreen.exitGame; onBack runs it once the exit animation has ended.
 */
package app.battle.ui;

final class ExitAppRunnable implements Runnable {
    final MainMenuScreen owner;

    ExitAppRunnable(MainMenuScreen mainmenuscreen) {
        owner = mainmenuscreen;
    }

    @Override
    public final void run() {
        MainMenuScreen.exitGame();
    }
}
