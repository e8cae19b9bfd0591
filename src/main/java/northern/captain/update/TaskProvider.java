/*
 * Holds one global factory that turns Runnables into Tasks; setProvider replaces it, and the
 * subclass in use decides what createTask returns.
 */
package northern.captain.update;

/**
 * Makes the tasks the Runnables given to it run as; the app sets the one in use at start.
 */
public abstract class TaskProvider {
    public static TaskProvider provider;

    public static void setProvider(TaskProvider provider) {
        TaskProvider.provider = provider;
    }

    public abstract Task createTask(Runnable task);
}
