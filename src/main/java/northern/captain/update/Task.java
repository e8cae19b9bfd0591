package northern.captain.update;

/**
 * A piece of work the TaskProvider made.
 */
public interface Task extends Runnable {
}
