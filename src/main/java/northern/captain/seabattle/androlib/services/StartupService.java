/*
 * Logs the "appStart" event to the analytics log when the app starts.
 */
package northern.captain.seabattle.androlib.services;

import analytics.events.core.impl.api.EventLog;

/** The outside services at start: the analytics log hears the app start. */
public class StartupService {
	public static void init() {
		EventLog.log("appStart");
	}
}
