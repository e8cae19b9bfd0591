/*
 * Process-wide registry mapping player ids to their ShipCounts, created lazily.
 */
package northern.captain.seabattle.field.model;

import java.util.HashMap;
import java.util.Map;

import northern.captain.seabattle.field.ShipCounts;

/**
 * The weapon counts of every player, by player id.
 */
public class ShipRoster {

	private static final ShipRoster instance = new ShipRoster();

	private final Map<String, ShipCounts> counts = new HashMap<String, ShipCounts>();

	public static ShipRoster getInstance(){
		return instance;
	}

	/**
	 * @return the counts of the player, made (all 0) on first use
	 */
	public ShipCounts getCounts(String player){
		// Later calls with the same id return the same object, so changes to it persist; HashMap
		// also takes a null id as its own key.
		return counts.computeIfAbsent(player, id -> new ShipCounts());
	}
}
