/*
 * Abstract source of the main and secondary command queues, plus a description and an init step.
 */
package northern.captain.update;

/**
 * Gives the game's two command queues; MainLoop holds the one the app sets at start.
 */
public abstract class QueueFactory {
    public abstract CommandQueue getQueue();

    public abstract CommandQueue getSecondaryQueue();

    /** Tells what runs the queues. */
    public abstract String getInfo();

    /** Makes the queues ready; getQueue calls it the first time. */
    public abstract void init();
}
