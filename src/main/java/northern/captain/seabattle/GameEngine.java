/*
 * Keeps device info and two paths given from outside, and stores strings in the "engine"
 * SharedPreferences, where an int hash together with a global or local choice makes one key.
 * Writes go through apply, and reads give "" when nothing is stored.
 */
package northern.captain.seabattle;

import android.content.Context;
import android.content.SharedPreferences;
import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * Device info, paths and a string store kept in Android SharedPreferences under hashed keys.
 */
public class GameEngine {

	private String deviceInfo;

	private String filesPath;

	private String dataPath;

	public void setDeviceInfo(String info){
		deviceInfo = info;
	}

	public void setPaths(String filesPath, String dataPath){
		this.filesPath = filesPath;
		this.dataPath = dataPath;
	}

	/**
	 * @param global - picks the global key set, apart from the local one
	 */
	public void saveString(int hash, String value, boolean global){
		prefs().edit().putString(key(hash, global), value).apply();
	}

	/**
	 * @return the stored string, or "" when none is stored
	 */
	public String loadString(int hash, boolean global){
		return prefs().getString(key(hash, global), "");
	}

	private static String key(int hash, boolean global){
		// Hash 42 gives "g42" when global and "l42" when local, so one hash holds two separate
		// values.
		return (global ? "g" : "l") + hash;
	}

	private static SharedPreferences prefs(){
		return AppState.application.getSharedPreferences("engine", Context.MODE_PRIVATE);
	}
}
