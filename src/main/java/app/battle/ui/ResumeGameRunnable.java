/*
 * Runnable that shows navigator screen level, which the constructor fixes at 1; startAndroidGame
 * schedules it to run after the animation.
 */
package app.battle.ui;

final class ResumeGameRunnable implements Runnable {
    final MainMenuScreen owner;
    final int level;

    ResumeGameRunnable(MainMenuScreen mainmenuscreen) {
        owner = mainmenuscreen;
        level = 1;
    }

    @Override
    public final void run() {
        owner.navigator.show(level);
    }
}
