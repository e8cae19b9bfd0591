package northern.captain.seabattle.link;

/**
 * Hears a game's link to the opponent.
 */
public interface LinkListener {
}
