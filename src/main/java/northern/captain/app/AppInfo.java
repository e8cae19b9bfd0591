/*
 * Reads the store id from the Android application held in AppState, which must be set before the
 * call.
 */
package northern.captain.app;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The app as the store knows it.
 */
public final class AppInfo {
    /** The app's package name, its id in the store. */
    public static String getAppId() {
        return AppState.application.getPackageName();
    }
}
