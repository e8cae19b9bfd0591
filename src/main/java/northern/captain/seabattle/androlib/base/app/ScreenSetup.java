/*
 * Keeps the display awake while the activity's window is shown; AppState.activity must be set
 * first.
 */
package northern.captain.seabattle.androlib.base.app;

import android.view.WindowManager;

/** The activity's window: the screen stays on while the game is shown. */
public class ScreenSetup {
	public static void init() {
		AppState.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
