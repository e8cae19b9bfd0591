/*
 * Lifecycle callbacks go to whichever subclass instance is stored in the static listener.
 */
package northern.captain.seabattle.lifecycle;

/**
 * Hears the activity start and stop; the app sets the listener at start.
 */
public abstract class ActivityEvents {
    public static ActivityEvents listener;

    public abstract void onStart();

    public abstract void onStop();
}
