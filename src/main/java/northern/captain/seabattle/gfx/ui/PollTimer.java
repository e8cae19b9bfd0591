/*
 * Wraps a task so the shared scheduler's handler can post it; cancel removes a pending post of
 * this very wrapper.
 */
package northern.captain.seabattle.gfx.ui;

/**
 * A task Timers.scheduler runs once its delay is over; cancel takes it off.
 */
public class PollTimer implements Runnable {
    protected final Runnable task;

    public PollTimer(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }

    public void cancel() {
        Timers.scheduler.handler.removeCallbacks(this);
    }
}
