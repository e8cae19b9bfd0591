/*
 * Thin wrapper over one SharedPreferences file: each getter returns the given default when the key
 * is missing, and each put applies an edit of a single value.
 */
package northern.captain.update;

import android.content.SharedPreferences;

/**
 * The game's save store: values written straight to Android SharedPreferences.
 */
public class SaveData {

	private final SharedPreferences prefs;

	public SaveData(SharedPreferences prefs){
		this.prefs = prefs;
	}

	public int getInt(String key, int def){
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value){
		// apply writes to disk in the background, but reads made right after already see the new
		// value.
		prefs.edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean def){
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value){
		prefs.edit().putBoolean(key, value).apply();
	}

	public String getString(String key, String def){
		return prefs.getString(key, def);
	}

	public void putString(String key, String value){
		prefs.edit().putString(key, value).apply();
	}
}
