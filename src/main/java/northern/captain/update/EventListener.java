/*
 * Holds one process-wide listener in a static field: null until setListener, and each later call
 * replaces it.
 */
package northern.captain.update;

/**
 * Hears events start and finish; the app sets the one listener at start.
 */
public abstract class EventListener {
    public static EventListener listener;

    public static void setListener(EventListener listener) {
        EventListener.listener = listener;
    }

    public abstract void onEventStarted(Event event);

    public abstract void onEventFinished(Event event);
}
