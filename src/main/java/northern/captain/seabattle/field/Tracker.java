package northern.captain.seabattle.field;

/**
 * Follows a track of the game.
 */
public interface Tracker {
}
