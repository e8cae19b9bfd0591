/*
 * Maps a weapon kind to how many are owned, backed by a HashMap.
 */
package northern.captain.seabattle.field;

import java.util.HashMap;
import java.util.Map;

/**
 * How many weapons of each kind one player owns.
 */
public class ShipCounts {

	private final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();

	/**
	 * @return the weapons of the kind, 0 for a kind never set
	 */
	public int count(int kind){
		return counts.getOrDefault(kind, 0);
	}

	/**
	 * Overwrites any earlier count; kinds never set still read as 0 through count.
	 */
	public void set(int kind, int count){
		counts.put(kind, count);
	}
}
