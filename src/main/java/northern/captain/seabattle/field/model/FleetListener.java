/*
 * Adds a whole-fleet callback to the carrier callbacks inherited from CarrierListener.
 */
package northern.captain.seabattle.field.model;

import java.util.List;

/**
 * Follows the player's fleet while it is placed: its carriers come and go, and the whole fleet
 * is handed over to be counted again.
 */
public interface FleetListener extends CarrierListener {

	void onFleetChanged(List<Entity> ships);
}
