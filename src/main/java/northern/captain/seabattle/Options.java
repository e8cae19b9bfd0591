/*
 * Declares the user options the game works with: toggle methods change a single setting,
 * is-queries read one, getLanguage gives the language, and loadState and saveState carry all of
 * them to and from a Storage.
 */
package northern.captain.seabattle;

import northern.captain.update.Storage;

/**
 * The user's options as the game reads and toggles them.
 */
public interface Options {
    void sendFeedback();
    String getLanguage();
    void noLangOption();
    void toggleChat();
    void toggleEffect();
    void toggleSilent();
    void toggleSound();
    void noShootConfOption();
    void toggleVibro();
    void noStatBarOption();
    void toggleServer();
    boolean isServerOn();
    void loadState(Storage storage);
    boolean isSoundOn();
    boolean isVibroOn();
    boolean isShootConfirm();
    boolean isStatusBar();
    boolean isChat();
    boolean isEffect();
    boolean isSilent();
    void saveState(Storage storage);
}
