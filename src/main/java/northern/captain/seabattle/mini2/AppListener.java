/*
 * Registered from the activity as the global EventListener; it gets start and finish notifications
 * for update events and takes no action on either.
 */
package northern.captain.seabattle.mini2;

import northern.captain.update.Event;
import northern.captain.update.EventListener;

final class AppListener extends EventListener {

    AppListener(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final void onEventStarted(
            final Event event
    ) {

    }

    @Override
    public final void onEventFinished(
            final Event event
    ) {

    }

    private final ZentalioNCMini activity;

}
