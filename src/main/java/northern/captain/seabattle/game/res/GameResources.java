/*
 * Static slots for the resources object and its loader, null until assigned.
 */
package northern.captain.seabattle.game.res;

import northern.captain.seabattle.ResourceLoader;

/** The game's resources; ZentalioNCMini sets them at start. */
public class GameResources {
    public static GameResources instance;

    public static ResourceLoader loader;
}
