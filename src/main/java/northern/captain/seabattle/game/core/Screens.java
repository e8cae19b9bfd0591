/*
 * Static holder for the screens object, null until it is set.
 */
package northern.captain.seabattle.game.core;

/** The game's screens, set at start. */
public class Screens {
    public static Screens instance;
}
