/*
 * Builds a one-line description of the device from its Build fields and display metrics.
 */
package northern.captain.seabattle.androlib.base.app;

import android.os.Build;
import android.util.DisplayMetrics;

/** The device the game runs on, for the engine's device info: maker, model, Android version and screen. */
public class DeviceInfo {
	private static DisplayMetrics metrics;

	/** Reads the screen's metrics once the app is set. */
	public static void init() {
		// Must run after AppState.application is set and before getInfo, which otherwise throws a
		// NullPointerException.
		metrics = AppState.application.getResources().getDisplayMetrics();
	}

	public StringBuilder getInfo() {
		// The result reads as manufacturer and model, then the Android release, then the screen,
		// ending for example in "1080x1920 420dpi".
		return new StringBuilder(Build.MANUFACTURER).append(' ').append(Build.MODEL)
			.append(", Android ").append(Build.VERSION.RELEASE)
			.append(", ").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
			.append(' ').append(metrics.densityDpi).append("dpi");
	}
}
