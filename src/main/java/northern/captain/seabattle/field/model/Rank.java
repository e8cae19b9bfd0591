/*
 * Immutable wrapper around a hiscore position, fixed in the constructor.
 */
package northern.captain.seabattle.field.model;

/**
 * A match's place in the hiscore table, counted from 0; -1 when it got none.
 */
public class Rank {

	protected final int position;

	public Rank(int position){
		this.position = position;
	}

	public int getPosition(){
		return position;
	}
}
