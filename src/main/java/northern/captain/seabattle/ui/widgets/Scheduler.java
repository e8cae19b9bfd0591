/*
 * Posts tasks to Android's main thread after a delay, making a new Handler on the main looper for
 * each call. There is one shared instance.
 */
package northern.captain.seabattle.ui.widgets;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks after their delay on the main looper.
 */
public final class Scheduler {
    public static final Scheduler instance = new Scheduler();

    /** @param delay in milliseconds */
    public void schedule(ScheduledTask task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }
}
