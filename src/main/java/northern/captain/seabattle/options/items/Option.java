package northern.captain.seabattle.options.items;

/**
 * An option of the game menu, known by its key.
 */
public interface Option {
}
