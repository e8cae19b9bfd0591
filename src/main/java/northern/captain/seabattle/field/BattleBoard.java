/*
 * Keeps the game, the player profile, and the session, screen and mode set on it. start and
 * refresh only forward to the screen and the game.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameSession;
import northern.captain.seabattle.GameMode;

/**
 * The board of the match being played by user (null against the computer): it belongs to a session
 * and reports to a screen. Starting it starts the screen's round of requests; refreshing it has the
 * game save its state.
 */
public class BattleBoard implements Startable {

	protected final Game game;

	protected final UserProfile user;

	/** 0 against the computer. */
	public int kind;

	protected GameSession session;

	protected Refreshable screen;

	public BattleBoard(Game game, UserProfile user){
		this.game = game;
		this.user = user;
	}

	public void setSession(GameSession session){
		this.session = session;
	}

	public void setScreen(Refreshable screen){
		this.screen = screen;
	}

	@Override
	public void start(){
		// setScreen or setHandler must be called first, or this throws NullPointerException.
		screen.resetCounterAndStart();
	}

	public void refresh(){
		game.refresh();
	}

	/** How the game is played. */
	protected GameMode options;

	public void setOptions(GameMode options){
		this.options = options;
	}

	public void setHandler(GameHandler handler){
		// A GameHandler is passed to setScreen, so it simply becomes the screen; there is no
		// separate handler field.
		setScreen(handler);
	}
}
