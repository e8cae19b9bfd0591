/*
 * Base for queues that run posted Runnables in posting order; stop lets the earlier ones finish.
 */
package northern.captain.update;

/**
 * Runs the game's commands in the order they are posted.
 */
public abstract class CommandQueue {
    public abstract void post(Runnable command);

    /** Ends the queue; the commands posted before still run. */
    public abstract void stop();
}
