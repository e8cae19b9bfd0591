/*
 * Reads come straight from SharedPreferences, and each putBoolean opens its own editor and applies
 * it, so callers never need a commit call.
 */
package northern.captain.update;

import android.content.SharedPreferences;

/**
 * A key-value store over Android SharedPreferences; each put is written at once.
 */
public class Storage {
    protected final SharedPreferences prefs;

    public Storage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
