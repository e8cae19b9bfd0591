package northern.captain.seabattle;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of the player's orders for a match.
 */
public final class Inventory {

	private final List items = new ArrayList();

	public Inventory(GameState state){
	}

	/**
	 * Replaces the items with those of the orders.
	 */
	public void update(List orders){
		items.clear();
		items.addAll(orders);
	}

	public void clear(){
		items.clear();
	}
}
