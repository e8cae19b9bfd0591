/*
 * Poll-driven timer: a TimerState snapshot holds the start time and the ticks done so far. poll
 * counts the whole periods elapsed since that start, and setDelay or reset swap in a fresh
 * snapshot, so earlier ticks are forgotten.
 */
package northern.captain.seabattle.game;

/**
 * Runs its task once every delay milliseconds while the game thread polls it. The ticks count
 * from the latest reset; a tick missed while polling was held is not made up.
 */
public class TimedTask implements Runnable {
    private final Runnable task;
    private volatile int delay;
    /**
     * volatile, so a reset made on another thread is seen at the next poll.
     */
    private volatile TimerState state;

    public TimedTask(int delay, Runnable task) {
        this.task = task;
        setDelay(delay);
    }

    /** The ticks come every delay milliseconds from now on. */
    public void setDelay(int delay) {
        this.delay = delay;
        reset();
    }

    public int getDelay() {
        return delay;
    }

    public void reset() {
        state = new TimerState(this);
    }

    /** Runs the task when a tick is due. */
    public void poll() {
        // Read once, so a reset made meanwhile cannot mix two snapshots in one poll.
        TimerState now = state;
        // delay must be positive, since 0 divides by zero; with delay 500 and 1700 ms elapsed,
        // ticks is 3, and if count was 1 the task runs once and count becomes 3.
        long ticks = (GameEngine.currentTime() - now.startTime) / delay;
        if (ticks > now.count) {
            now.count = (int) ticks;
            run();
        }
    }

    @Override
    public void run() {
        task.run();
    }
}
