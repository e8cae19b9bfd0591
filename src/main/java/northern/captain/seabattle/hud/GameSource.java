/*
 * Gives weapon listeners and windows the current placement screen on demand.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.FleetPlacementScreen;

public interface GameSource {
    FleetPlacementScreen getScreen();
}
