/*
 * A scene2d group that is both the match record and the on-screen board the player shoots at. As a
 * record, start takes the mode from options and clears the board, and record turns the final score
 * into the player's side, the profile's tally and, for a win, a hiscore rank. As a view, the
 * GameEngine constructor and the setters for theme, hud, engine and effects come first; build then
 * makes the PlayerBoard, touches go through input to shootAt, and shot results come back through
 * showShot.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.BattleEngine;
import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.field.model.Rank;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.online.data.ScoreEntry;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.scores.Records;
import northern.captain.seabattle.field.BattleBoard;

/**
 * The match being played.
 */
public class GameSession extends Group {

	/** The player's own board. */
	public Board board;

	/** 0 a local match, 1 waiting for a board, 2 online, 3 a replay. */
	protected int mode;

	/** The finished match's sides and its place in the hiscores (unranked until it gets one). */
	public Participant player;

	public Participant opponent;

	/**
	 * Starts at -1, unranked, before any match is recorded.
	 */
	public Rank rank = new Rank(-1);

	public final Records records = new Records();

	/** The game's pending mode when a menu was laid out; the hiscores' back leads to screen 1 for 128, else 5. */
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

	/**
	 * The match ended: the player's side is the profile with the score; the profile counts the
	 * match, and a won match enters the hiscores, its place the rank (-1 when it stays out or lost).
	 */
	public void record(UserProfile profile, Score score, boolean won) {
		player = new Participant(profile, score);
		// The profile counts the match, won or lost, before the hiscores are touched.
		profile.count(won);
		ScoreEntry row = new ScoreEntry();
		// The entry is tagged with the session's current mode, the one start copied from options.
		row.type = mode;
		row.name = playerName;
		row.points = score.points;
		row.seconds = score.seconds;
		// Only a win reaches the table, and the result of add becomes the rank; a loss gives -1
		// and adds no row.
		rank = new Rank(won ? records.hiscoreTable().add(row) : -1);
	}

	/** Clears the finished battle's board; the result and the mode stay. */
	public void reset() {
		board = null;
	}

	/** How the games are played (the game state's settings); its mode is the one a new match takes. */
	public GameMode options = new GameMode();

	/** The game the main menu started. */
	public BattleBoard game;

	public String playerName;

	/** Set once an online game has connected. */
	public boolean connected;

	/** The engine whose screen plays the shots' effects. */
	public BattleEngine shooter;
	protected GameEngine engine;
	/** The board of the computer's field, shown on this group; a touch on it while interactive is a shot. */
	protected PlayerBoard view;
	protected TextureAtlas theme;
	protected Hud hud;
	protected PlayerBoard playerBoard;
	protected BattleEngine battle;
	protected boolean interactive;
	protected PathAction hitEffect;
	protected PathAction trailEffect;
	protected final InputListener input = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true tells scene2d that this listener handles the touch; when shootAt
			// refuses, false leaves the touch unhandled.
			return shootAt(x - getX(), y - getY());
		}
	};

	/**
	 * Leaves engine null and keeps the GameMode made with the field.
	 */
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
		// The mode is copied now, so a later change to options does not affect the match under
		// way.
		mode = options.getMode();
		reset();
	}

	/** The board of a battle on the engine's screen. */
	public GameSession(GameEngine engine) {
		this.engine = engine;
	}

	public void setTheme(TextureAtlas theme) {
		this.theme = theme;
	}

	public void setHud(Hud hud) {
		this.hud = hud;
	}

	public void build() {
		// theme and hud are handed over as they are at this moment, so set them before build.
		view = new PlayerBoard(engine);
		view.hideAfloat = true;
		view.setTheme(theme);
		view.setHud(hud);
		view.init();
		addActor(view);
		// The group's size is copied from the board once, after init.
		setSize(view.getWidth(), view.getHeight());
	}

	public InputListener getInputListener() {
		return input;
	}

	public void setField(PlayField field) {
		// view is null until build, so setField, refresh, showShot and shootAt all need build
		// first.
		view.setField(field);
	}

	public void setFieldName(String name) {
		setName(name);
	}

	public void setPlayerBoard(PlayerBoard playerBoard) {
		this.playerBoard = playerBoard;
	}

	/** Both boards show their fields anew. */
	public void refresh() {
		view.refresh();
		// The player's own board is optional and is skipped when not set.
		if (playerBoard != null) {
			playerBoard.refresh();
		}
	}

	public void setEngine(BattleEngine battle) {
		this.battle = battle;
	}

	public void setInteractive(boolean interactive) {
		this.interactive = interactive;
	}

	public void setHitEffect(PathAction effect) {
		hitEffect = effect;
	}

	public void setTrailEffect(PathAction effect) {
		trailEffect = effect;
	}

	/** A hit plays the hit effect on the cell, a miss the trail. */
	public void showShot(int col, int row, int result) {
		// Any result above 0 picks the hit effect; 0 or less picks the trail.
		PathAction effect = result > 0 ? hitEffect : trailEffect;
		if (effect != null) {
			Grid grid = view.getResources();
			// The effect is placed at the group's position plus the cell's corner in the grid, in
			// the parent's coordinates.
			effect.setOffset((int) getX() + grid.columnX(col), (int) getY() + grid.rowY(row));
			effect.start();
		}
	}

	/** A touch at (x, y) of this group on a cell of the grid is the player's shot there. */
	protected boolean shootAt(float x, float y) {
		Grid grid = view.getResources();
		// A touch is turned down, and nothing is shot, when shots are off, no engine is set, or
		// the point falls outside the grid.
		if (!interactive || battle == null || !grid.contains((int) x, (int) y)) {
			return false;
		}
		// The coordinates are cut to whole numbers before the grid maps them to a column and row.
		battle.shoot(grid.columnAt((int) x), grid.rowAt((int) y));
		return true;
	}
}
