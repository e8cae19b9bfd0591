/*
 * Static holders for the app's Android objects, shared by all the app's classes. Each stays null
 * until the start code sets it, except platform, which is made when the class loads.
 */
package northern.captain.seabattle.androlib.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import northern.captain.seabattle.Platform;
import northern.captain.seabattle.Settings;

/** The app's Android objects, set by ZentalioNCMini at start. */
public class AppState {
	public static Application application;
	public static Activity activity;
	public static Settings settings;
	/** Runs UI work on the main looper; takes the toast message 98768. */
	public static Handler handler;
	/** The device's services; GameApp hands it out. */
	public static Platform platform = new Platform();
}
