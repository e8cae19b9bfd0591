/*
 * Hands out one shared instance, which builds the level dialog from the config provider's screen.
 */
package northern.captain.seabattle.dialog;

import northern.captain.seabattle.config.ConfigProvider;

/**
 * Makes the game's dialogs.
 */
public class Dialogs {
    private static final Dialogs instance = new Dialogs();

    public static Dialogs get() {
        return instance;
    }

    /** The registered config screen (this build's AI level screen, which lets only the open level through). */
    public LevelDialog createLevelDialog() {
        // If the provider's screen is not a LevelDialog, the cast throws ClassCastException.
        return (LevelDialog) ConfigProvider.provider.createScreen();
    }
}
