/*
 * Keeps one flag, "on" in preference file "lockout"; nothing here clears it once set.
 */
package northern.captain.update;

import android.content.SharedPreferences;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The server's licence ban. Once applied it is kept in the app's preferences and the network client
 * sends nothing more.
 */
public final class Lockout {
    public static void apply() {
        // apply() writes to disk in the background, but isApplied sees true at once.
        prefs().edit().putBoolean("on", true).apply();
    }

    public static boolean isApplied() {
        return prefs().getBoolean("on", false);
    }

    private static SharedPreferences prefs() {
        return AppState.application.getSharedPreferences("lockout", 0);
    }
}
