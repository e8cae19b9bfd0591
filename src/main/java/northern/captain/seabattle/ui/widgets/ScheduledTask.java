package northern.captain.seabattle.ui.widgets;

/**
 * A task the Scheduler runs after its delay.
 */
public abstract class ScheduledTask implements Runnable {
}
