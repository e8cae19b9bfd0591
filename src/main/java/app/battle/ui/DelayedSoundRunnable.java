/*
 * Starts background music through the SoundManager singleton; MainMenuScreen.onResize posts it
 * with a one-second delay.
 */
package app.battle.ui;

import northern.captain.update.SoundManager;

final class DelayedSoundRunnable implements Runnable {
    final MainMenuScreen menu;

    DelayedSoundRunnable(MainMenuScreen mainmenuscreen) {
        menu = mainmenuscreen;
    }

    @Override
    public final void run() {
        SoundManager.getInstance().startMusic();
    }
}
