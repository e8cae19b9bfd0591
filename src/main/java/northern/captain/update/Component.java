package northern.captain.update;

/**
 * A part of the game's machinery.
 */
public interface Component {
}
