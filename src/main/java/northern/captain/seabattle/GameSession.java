package northern.captain.seabattle;

import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.field.model.Rank;
import northern.captain.seabattle.scores.Records;

/**
 * The match being played.
 */
public class GameSession {

	/** The player's own board. */
	public Board board;

	// Results ([8/14])
	/** 0 a local match, 1 waiting for a board, 2 online, 3 a replay. */
	protected int mode;

	/** The finished match's sides and its place in the hiscores (unranked until it gets one). */
	public Participant player;

	public Participant opponent;

	public Rank rank = new Rank(-1);

	public final Records records = new Records();

	/** The game's pending mode when a menu opened; the hiscores' back leads to screen 1 for 128, else 5. */
	public int launchMode;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public Participant getPlayer() {
		return player;
	}

	public Participant getOpponent() {
		return opponent;
	}

	public Rank getRank() {
		return rank;
	}

	/** Clears the finished battle's board; the result and the mode stay. */
	public void reset() {
		board = null;
	}

	// Main menu ([9/14])
	/** How the games are played (the game state's settings); its mode is the one a new match takes. */
	public GameMode options = new GameMode();

	/** The game the main menu started. */
	public northern.captain.seabattle.field.BattleBoard game;

	public String playerName;

	/** Set once an online game has connected. */
	public boolean connected;

	public GameSession() {
	}

	public GameSession(GameMode options) {
		this.options = options;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	/** A new match begins in the mode of the options; the last one's board goes. */
	public void start() {
		mode = options.getMode();
		reset();
	}
}
