package northern.captain.seabattle.field;

/**
 * A field of the game, as the game hears it attached, shown, hidden, left and detached.
 */
public interface Field {
}
