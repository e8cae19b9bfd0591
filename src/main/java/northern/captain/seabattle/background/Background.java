package northern.captain.seabattle.background;

/**
 * The game's background, as the game hears it change or come to the front.
 */
public interface Background {
}
