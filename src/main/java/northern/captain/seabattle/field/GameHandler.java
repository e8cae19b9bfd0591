package northern.captain.seabattle.field;

/**
 * The screen an online game reports to.
 */
public interface GameHandler extends Refreshable {
}
