package northern.captain.update;

/**
 * Something under way in the game, started and then finished.
 */
public class Event {
}
