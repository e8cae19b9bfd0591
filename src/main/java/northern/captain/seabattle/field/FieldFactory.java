/*
 * Singleton factory that makes BattleBoard instances for the Game singleton, each tagged with the
 * requested kind; defaultType gives 0.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;

/**
 * Makes the boards of local matches.
 */
public class FieldFactory {

	private static final FieldFactory instance = new FieldFactory();

	public static FieldFactory instance(){
		return instance;
	}

	/** A match against the computer. */
	public static int defaultType(){
		return 0;
	}

	public BattleBoard create(int type){
		// Every board gets a null second argument, so only kind tells types apart.
		BattleBoard board = new BattleBoard(Game.instance(), null);
		board.kind = type;
		return board;
	}
}
