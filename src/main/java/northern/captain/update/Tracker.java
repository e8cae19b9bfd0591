/*
 * Logs a single analytics event named "battle" through EventLog on every ping call.
 */
package northern.captain.update;

import analytics.events.core.impl.api.EventLog;

/**
 * Tells the analytics a battle is being set up.
 */
public final class Tracker {
    public static void ping() {
        EventLog.log("battle");
    }
}
