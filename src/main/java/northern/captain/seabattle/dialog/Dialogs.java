package northern.captain.seabattle.dialog;

import app.zentalio.mini.dialog.AiLevelScreen;

/**
 * Makes the game's dialogs.
 */
public class Dialogs {
    private static final Dialogs instance = new Dialogs();

    public static Dialogs get() {
        return instance;
    }

    /** The AI level screen, which lets only the open level through. */
    public LevelDialog createLevelDialog() {
        return new AiLevelScreen();
    }
}
