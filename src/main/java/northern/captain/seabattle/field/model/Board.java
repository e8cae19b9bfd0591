/*
 * Read interface of a rectangular board: size, bounds test, cell lookup, its kind and its listed
 * ships; FieldBase implements it.
 */
package northern.captain.seabattle.field.model;

import java.util.List;

/**
 * A board of cells with the ships standing on it.
 */
public interface Board {

	int getWidth();

	int getHeight();

	boolean inBounds(int x, int y);

	/**
	 * @return the cell, or null outside the board
	 */
	CellResult cellAt(int x, int y);

	/**
	 * @return 1 for the player's own board, 0 for any other
	 */
	int getKind();

	List<Entity> getShips();
}
