/*
 * BattleBoard subclass, made with a null second argument, that holds the GameState it replays; the
 * state reference is fixed.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;

/**
 * A board replaying the match kept in a game state.
 */
public class ReplayBoard extends BattleBoard {

	protected final GameState state;

	public ReplayBoard(Game game, GameState state){
		super(game, null);
		this.state = state;
	}
}
