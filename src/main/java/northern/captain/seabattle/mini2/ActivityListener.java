/*
 * Turns activity start and stop callbacks into StartTask and StopTask runnables posted to
 * AppState.handler. A TaskRunner is then started or stopped later on that handler's looper, not
 * inside the callback itself.
 */
package northern.captain.seabattle.mini2;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.lifecycle.ActivityEvents;

final class ActivityListener extends ActivityEvents {

    ActivityListener(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final void onStart() {
        // AppState.handler is assigned in the activity's onCreate, and onStart only arrives after
        // onCreate returns, so the handler exists by the time this runs.
        AppState.handler.post(
                new StartTask(
                        this
                )
        );
    }

    @Override
    public final void onStop() {
        AppState.handler.post(
                new StopTask(
                        this
                )
        );
    }

    private final ZentalioNCMini activity;

}
