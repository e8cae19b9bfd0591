/*
 * Keeps the player's settings in memory, writes each toggled switch at once to the Storage handed
 * over by loadState, and answers the Options queries from those fields. The constructor sets
 * defaults, fills two parallel tables of language names and codes, and registers the object with
 * Game as its options. loadState must run before any toggle or setFlag, because storage is
 * assigned only there. Silent mode and the chosen language are also pushed into
 * GameEngine.instance when they are loaded or changed.
 */
package northern.captain.seabattle;

import android.content.Intent;

import java.util.Locale;

import analytics.events.core.impl.api.EventLog;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.Notifier;
import northern.captain.update.Persistable;
import northern.captain.update.Storage;

public final class Settings implements Persistable, Options
{
    private boolean soundOn;
    private boolean vibrationOn;
    private boolean chatOn;
    private boolean shootConfirmOn;
    private boolean statusBarOn;
    private String[] languageNames;
    private String[] languageCodes;
    private boolean effectOn;
    private boolean silentOn;
    /**
     * Null until loadState stores the one it was given; every toggle and setFlag writes through
     * it.
     */
    private Storage storage;
    /**
     * Index into languageCodes; a negative value, which is the constructor's -1, makes getLanguage
     * follow the device locale.
     */
    private int languageIndex;
    private boolean server2On;
    private boolean syncMode;

    public Settings() {
        super();

        this.soundOn = true;
        this.vibrationOn = true;
        this.chatOn = false;
        this.shootConfirmOn = false;
        this.statusBarOn = false;
        this.effectOn = false;
        this.silentOn = false;
        this.languageNames = new String[7];
        this.languageCodes = new String[7];
        this.languageIndex = -1;
        this.server2On = false;
        // Entry i of the names and entry i of the codes describe the same language, so the two
        // tables must keep the same order and length.
        String[] names = new String[7];
        names[0] = "English";
        names[1] = "Spanish (Español)";
        names[2] = "French (Française)";
        names[3] = "Italian (Italiano)";
        names[4] = "Russian (Русский)";
        names[5] = "Hungarian (Magyar)";
        names[6] = "Polish (Polski)";
        this.languageNames = names;
        names = new String[7];
        names[0] = "en";
        names[1] = "es";
        names[2] = "fr";
        names[3] = "it";
        names[4] = "ru";
        names[5] = "hu";
        names[6] = "pl";
        this.languageCodes = names;
        // Registers this object with Game while it is still being built, before loadState has
        // given it a storage.
        Game.getInstance().setOptions(this);
    }

    /**
     * Builds a send intent of type message/rfc822 whose subject carries the current player's id,
     * and starts it through a chooser on AppState.activity.
     */
    @Override public final void sendFeedback() {
        String msg = "support@harbor.example";
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", new String[] {msg});
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback from user: " + Game.getInstance().getState().currentId);
        intent.putExtra("android.intent.extra.TEXT", "Dear Harbor team,\n");
        AppState.activity.startActivity(Intent.createChooser(intent, "Email to Developer"));
    }

    @Override public final String getLanguage() {
        String language;
        // With no index chosen, the device language is used when it is one of the seven codes,
        // else English: a device language of ru gives ru, and one of de gives en.
        if(this.languageIndex < 0) {
            language = Locale.getDefault().getLanguage();
            for(String code : this.languageCodes) {
                if(code.equals(language)) {
                    return language;
                }
            }

            language = "en";
        }
        else {
            language = this.languageCodes[this.languageIndex];
        }

        return language;
    }

    @Override public final void noLangOption() {
        EventLog.log("noLangOption");
    }

    /**
     * Flips the switch and saves it under its key at once, so the change survives without a
     * saveState call.
     */
    @Override public final void toggleChat() {
        this.chatOn = !this.chatOn;
        this.storage.putBoolean("isChat", this.chatOn);
    }

    @Override public final void toggleEffect() {
        this.effectOn = !this.effectOn;
        this.storage.putBoolean("isEffect", this.effectOn);
    }

    @Override public final void toggleSilent() {
        this.silentOn = !this.silentOn;
        // The engine keeps its own copy of the silent flag, so it is updated along with the field.
        GameEngine.instance.silent = this.silentOn;
        this.storage.putBoolean("isSil", this.silentOn);
    }

    @Override public final void toggleSound() {
        this.soundOn = !this.soundOn;
        this.storage.putBoolean("isSound", this.soundOn);
    }

    @Override public final void noShootConfOption() {
        EventLog.log("noShootConfOption");
    }

    @Override public final void toggleVibro() {
        this.vibrationOn = !this.vibrationOn;
        this.storage.putBoolean("isVibration", this.vibrationOn);
    }

    @Override public final void noStatBarOption() {
        EventLog.log("noStatBarOption");
    }

    @Override public final void toggleServer() {
        this.server2On = !this.server2On;
        this.storage.putBoolean("isSrv2", this.server2On);
        // Besides saving the switch, shows the statusBarWarn text through Notifier.
        Notifier.showText(3, "statusBarWarn", true);
    }

    @Override public final boolean isServerOn() {
        return this.server2On;
    }

    /**
     * Reads each switch with a fallback for missing keys, then keeps the storage for later writes
     * and sets the engine's language; getLanguage runs after the switches are read.
     */
    @Override public final void loadState(Storage storage) {
        this.soundOn = storage.getBoolean("isSound", true);
        this.vibrationOn = storage.getBoolean("isVibration", true);
        // A missing isChat key loads as true, although the constructor starts chat off.
        this.chatOn = storage.getBoolean("isChat", true);
        this.server2On = storage.getBoolean("isSrv2", false);
        this.syncMode = storage.getBoolean("isSync", false);
        // Effect and silent fall back to their current values, which are the constructor's false
        // on a first load.
        this.effectOn = storage.getBoolean("isEffect", this.effectOn);
        this.silentOn = storage.getBoolean("isSil", this.silentOn);
        GameEngine.instance.silent = this.silentOn;
        this.storage = storage;
        GameEngine.instance.setLanguage(this.getLanguage());
    }

    @Override public final boolean isSoundOn() { return this.soundOn; }
    @Override public final boolean isVibroOn() { return this.vibrationOn; }
    @Override public final boolean isShootConfirm() {
        boolean enabled;
        // Shoot confirmation counts as on only when the switch is set and the engine reports
        // support for it.
        if(!this.shootConfirmOn || !GameEngine.instance.isShootConfirmSupported()) {
            enabled = false;
        }
        else {
            enabled = true;
        }

        return enabled;
    }

    @Override public final boolean isStatusBar() {
        return this.statusBarOn;
    }

    @Override public final boolean isChat() {
        return this.chatOn;
    }

    @Override public final boolean isEffect() {
        return this.effectOn;
    }

    @Override public final boolean isSilent() {
        return this.silentOn;
    }

    /** Ship labels are drawn: the screen's switch. */
    public final boolean isLabelsShown() {
        return GameEngine.Screen.showLabels;
    }

    /** True runs the game's queues directly instead of on the looper thread. */
    public final boolean isSyncMode() {
        return this.syncMode;
    }

    /** Keeps a numbered flag in the storage. */
    public final void setFlag(int id, boolean on) {
        // The key is "flag" followed by the number, so id 5 is stored as flag5.
        this.storage.putBoolean("flag" + id, on);
    }

    /**
     * Writes sound, vibration, chat and the second-server switch; the effect and silent switches
     * reach storage through their toggles.
     */
    @Override public final void saveState(Storage storage) {
        storage.putBoolean("isSound", this.soundOn);
        storage.putBoolean("isVibration", this.vibrationOn);
        storage.putBoolean("isChat", this.chatOn);
        storage.putBoolean("isSrv2", this.server2On);
    }
}
