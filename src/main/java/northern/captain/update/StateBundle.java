/*
 * Batches preference writes: reads go straight to SharedPreferences, while puts collect in one
 * Editor and reach storage together only when commit is called.
 */
package northern.captain.update;

import android.content.SharedPreferences;

/**
 * State read from Android SharedPreferences; what is put is written together on commit.
 */
public class StateBundle {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public StateBundle(SharedPreferences prefs) {
        this.prefs = prefs;
        // The editor is made once for the bundle's whole life, so every put before commit lands in
        // the same batch.
        this.editor = prefs.edit();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}
