package northern.captain.seabattle;

import northern.captain.seabattle.field.model.Board;

/**
 * The match being played.
 */
public class GameSession {

	/** The player's own board. */
	public Board board;
}
