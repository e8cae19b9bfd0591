/*
 * Schedules PollTimer tasks on one handler bound to the main looper, shared through the scheduler
 * instance.
 */
package northern.captain.seabattle.gfx.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs timers on the main looper; a timer scheduled again replaces its earlier run.
 */
public final class Timers {
    public static final Timers scheduler = new Timers();

    final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(PollTimer timer, long delayMillis) {
        // Removing first keeps at most one pending run per timer, so scheduling again restarts its
        // delay.
        handler.removeCallbacks(timer);
        handler.postDelayed(timer, delayMillis);
    }
}
