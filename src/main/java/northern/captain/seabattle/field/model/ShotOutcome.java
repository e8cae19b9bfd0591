/*
 * Immutable result of findOutcome: the target cell plus its x and y distances, whose sum ranks the
 * candidates.
 */
package northern.captain.seabattle.field.model;

/**
 * Where a ship may move: the cell, and the move's length along x (hits) and along y (total).
 */
public class ShotOutcome {

	public final int x;

	public final int y;

	public final int hits;

	public final int total;

	public ShotOutcome(int x, int y, int hits, int total){
		this.x = x;
		this.y = y;
		this.hits = hits;
		this.total = total;
	}
}
