/*
 * Holds the QueueFactory set at start in a static field; stop stops its main queue, then its
 * secondary one.
 */
package northern.captain.update;

/**
 * The game's command queues, as the controller set at start gives them.
 */
public final class MainLoop {
    private static QueueFactory controller;

    public static void setController(QueueFactory controller) {
        MainLoop.controller = controller;
    }

    /** The game exits: both queues stop. */
    public static void stop() {
        // Does nothing before a controller is set.
        if (controller != null) {
            controller.getQueue().stop();
            controller.getSecondaryQueue().stop();
        }
    }
}
