/*
 * A single shared instance; each save wraps the preferences named "settings" (mode 0, Android's
 * private mode) in a Storage, and the game's settings object writes itself there.
 */
package northern.captain.seabattle.prefs;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.update.Storage;

/**
 * The user's options as the menus keep them: save writes them into the app's "settings"
 * preferences.
 */
public final class Settings {
  public static final Settings instance = new Settings();

  public void save() {
    Game.getInstance().getSettings().saveState(new Storage(AppState.application.getSharedPreferences("settings", 0)));
  }
}
