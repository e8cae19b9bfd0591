/*
 * Opens links in other apps of the device through Android's view intent.
 */
package northern.captain.seabattle;

import android.content.Intent;
import android.net.Uri;
import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The device's services the game calls out to.
 */
public class Platform {

	/** Opens the uri in the app the device has for it (a store page, a browser). */
	public void openUri(String uri){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// The activity is started from the Application rather than an Activity, and Android
		// requires a new task for an activity started outside one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppState.application.startActivity(intent);
	}
}
