/*
 * Keeps the player's ordered items for a match and counts the weapons standing on the board by
 * kind, so a placement can be allowed or refused. update and clear set the items. register must
 * run after the board changes, since canPlace reads counts as register last left them.
 */
package northern.captain.seabattle;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.field.model.Entity;
import java.util.Arrays;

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
		// Clearing first makes the orders replace the items rather than add to them.
		items.clear();
		items.addAll(orders);
	}

	public void clear(){
		items.clear();
	}

	/** No orders for the match. */
	public boolean isEmpty(){
		return items.isEmpty();
	}

	/**
	 * Without orders any weapon may be placed; with orders, a kind only while fewer of it stand on
	 * the board than items were ordered.
	 */
	public boolean canPlace(int kind){
		return items.isEmpty() || counts[kind] < items.size();
	}

	/** Weapons on the player's board by kind, as register last counted them. */
	public final int[] counts = new int[6];

	/**
	 * Counts the weapons (types from Entity.sizeLimit on) among the ships of the player's board.
	 */
	public void register(List<Entity> ships){
		// Counts restart from zero on each call, so a ship removed since the last call is no
		// longer counted.
		Arrays.fill(counts, 0);
		for (Entity ship : ships){
			if (ship.getType() >= Entity.sizeLimit){
				// kind indexes a six-slot array, so a kind outside 0 to 5 throws
				// ArrayIndexOutOfBoundsException.
				counts[ship.getKind()]++;
			}
		}
	}
}
