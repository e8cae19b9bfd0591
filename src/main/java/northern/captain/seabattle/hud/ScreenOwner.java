/*
 * Gives the favourites window the placement screen whose fleet it saves, and a way to finish
 * placing.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.FleetPlacementScreen;

/**
 * The owner of the placement screen the favourites window works on; proceed places the rest of
 * the fleet by itself.
 */
public interface ScreenOwner {
    FleetPlacementScreen getScreen();

    void proceed();
}
