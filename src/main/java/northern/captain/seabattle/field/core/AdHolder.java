package northern.captain.seabattle.field.core;

/**
 * Holds the ad shown with a match.
 */
public class AdHolder {
}
