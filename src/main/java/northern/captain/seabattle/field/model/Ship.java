/*
 * Ship entity that can list every spot it fits on its field, packing each spot into one int that
 * the static helpers unpack again. findOutcome binds the ship to a board, scans those codes and
 * keeps the nearest one in the ship's own orientation. recordShot moves the ship by taking it off
 * a BoardModel and force-placing it at the new cell.
 */
package northern.captain.seabattle.field.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A ship or weapon made by ShipFactory.
 */
public class Ship extends Entity {

	public Ship(int type){
		super(type);
	}

	/**
	 * Every place the ship fits on the board it is bound to, coded as orientation * 10000 + x * 100
	 * + y; none when it is bound to none.
	 */
	public final int[] getPlacements(){
		// Codes come out ordered by orientation 1 before 2, then by column, then by row.
		List<Integer> found = new ArrayList<Integer>();
		if (board instanceof FieldBase){
			FieldBase field = (FieldBase)board;
			for (int o = 1; o <= 2; o++){
				for (int i = 0; i < field.getWidth(); i++){
					for (int j = 0; j < field.getHeight(); j++){
						if (field.canPlace(i, j, o, size)){
							// The helpers decode exactly only while x and y stay below 100;
							// orientation 2 at (3, 7) gives 20307.
							found.add(o * 10000 + i * 100 + j);
						}
					}
				}
			}
		}
		int[] cells = new int[found.size()];
		for (int i = 0; i < cells.length; i++){
			cells[i] = found.get(i);
		}
		return cells;
	}

	public static int placementOrientation(int cell){
		return cell / 10000;
	}

	public static int placementX(int cell){
		// For 20307: 20307 / 100 = 203, and 203 % 100 = 3.
		return cell / 100 % 100;
	}

	public static int placementY(int cell){
		return cell % 100;
	}

	/** The moves made (packed x << 2 | y << 6 | state), and how many. */
	protected final int[] history = new int[2];

	protected int count;

	/** The direction of the last move: 1 along x, 2 along y. */
	protected int state;

	/**
	 * A shot at the ship's cell (ex, ey) of brd hits that cell.
	 * @return true when the ship took the hit
	 */
	public boolean tryRecord(Board brd, int ex, int ey){
		// Sets the bit for the hit cell's offset from the ship's start, along x when orientation
		// is 1, else along y; a hit at ex = posX + 2 sets bit 2.
		hits |= 1 << (orientation == 1 ? ex - posX : ey - posY);
		return true;
	}

	/**
	 * The ship moves on the board to (xto, yto), dir being the direction of the move.
	 */
	public void recordShot(Board board, int xto, int yto, int dir){
		// The board must be a BoardModel; any other Board makes this cast throw
		// ClassCastException.
		BoardModel brd = (BoardModel) board;
		// The ship leaves its old cells before it is placed at (xto, yto).
		brd.removeShip(this);
		state = dir;
		brd.forcePlaceShip(this, xto, yto);
	}

	/**
	 * The nearest place the ship fits on brd, in its own orientation; null when there is none.
	 */
	protected ShotOutcome findOutcome(Board brd){
		// Runs before getPlacements, which scans only the board the ship is bound to.
		attachTo(brd);
		ShotOutcome best = null;
		for (int cell : getPlacements()){
			int dx = Math.abs(placementX(cell) - posX);
			int dy = Math.abs(placementY(cell) - posY);
			// best.hits + best.total is the best spot's distance so far, so only a strictly nearer
			// spot replaces it and ties keep the one found first; from (4, 4), (4, 6) at distance
			// 2 beats (1, 4) at 3.
			if (placementOrientation(cell) == orientation && (best == null || dx + dy < best.hits + best.total)){
				best = new ShotOutcome(placementX(cell), placementY(cell), dx, dy);
			}
		}
		return best;
	}
}
