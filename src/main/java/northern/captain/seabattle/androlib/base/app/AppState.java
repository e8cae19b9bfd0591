package northern.captain.seabattle.androlib.base.app;

import android.app.Application;

/** The app's Android objects, set by ZentalioNCMini at start. */
public class AppState {
	public static Application application;
}
