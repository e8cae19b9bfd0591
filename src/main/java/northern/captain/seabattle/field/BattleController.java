/*
 * Holds a match's pieces around a GameState: the engine it creates, the two sides, the play fields
 * and the screen it reports to. createEngine makes a new BattleEngine and, only when the state has
 * none, an opponent built from the game's policy. attachEnemy and attachPlayer then copy the
 * opponent, the engine and the player's field into the game's session, so createEngine must run
 * before attachEnemy. stop and getController both go through the current engine, which stays null
 * until createEngine or bind sets it.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameSession;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.Opponent;
import northern.captain.seabattle.ui.ScreenManager;
import northern.captain.seabattle.ui.screen.GameScreen;

/**
 * Drives a match of the game state: its mode (the game's play mode: 0 against the computer, 1
 * with a friend, 2 online, 3 a replay), the computer's field, the fields shot at, the sides, the
 * screen told of the match and its engine.
 */
public class BattleController implements Battle {

	protected final GameState state;

	protected boolean restarting;

	protected ShipField enemyField;

	public BattleController(GameState state){
		this.state = state;
	}

	public int getMode(){
		// Read from the state's settings on every call, so a change there shows at once.
		return state.settings.getMode();
	}

	/** True while the setup starts again. */
	public boolean isRestarting(){
		return restarting;
	}

	public void setRestarting(boolean restarting){
		this.restarting = restarting;
	}

	/** The field the player shoots at, made on first use. */
	public ShipField getEnemyField(){
		if (enemyField == null){
			// Made once and then reused; nothing here resets it.
			enemyField = Game.createField("enemyfield", new FieldView(ScreenManager.instance));
		}
		return enemyField;
	}

	protected GameScreen listener;

	protected BattleEngine engine;

	protected Opponent enemy;

	protected Opponent player;

	protected PlayField myField;

	protected PlayField targetField;

	/** The player's ship the computer hit last. */
	protected Unit currentUnit;

	public void setListener(GameScreen listener){
		this.listener = listener;
	}

	/** A new engine; against the computer the opponent is made with it when there is none yet. */
	public BattleEngine createEngine(){
		engine = new BattleEngine(this);
		// An existing opponent is kept, so a later createEngine reuses it rather than making a new
		// one.
		if (state.opponent == null){
			state.opponent = new Opponent(Game.getInstance().createPolicy());
		}
		return engine;
	}

	public ShipBoard getMyField(){
		// Read from the state, not from the myField set by setFields, which is a separate field.
		return state.myField;
	}

	public PlayField getTargetField(){
		return targetField;
	}

	/** The game's session takes the opponent and the engine, whose screen plays the shots' effects. */
	public void attachEnemy(Game game){
		game.getSession().opponent = state.opponent;
		// Before createEngine or bind has run, engine is null and the session gets null.
		game.getSession().shooter = engine;
	}

	/** The game's session takes the player's field. */
	public void attachPlayer(Game game){
		game.getSession().board = getMyField();
	}

	public void setEnemy(Opponent enemy){
		this.enemy = enemy;
	}

	public void setPlayer(Opponent player){
		this.player = player;
	}

	public void setFields(PlayField myField, PlayField targetField){
		this.myField = myField;
		this.targetField = targetField;
	}

	/** The board's touches become the engine's shots. */
	public void bind(GameSession board, BattleEngine engine){
		// Replaces any engine made by createEngine, so stop and getController use this one
		// afterwards.
		this.engine = engine;
		board.setEngine(engine);
	}

	/** The match starts with the player's turn. */
	public void start(boolean remote){
		// setListener must have been called first. Here the player always gets the first turn.
		listener.onTurnChanged(true);
	}

	public Unit getCurrentUnit(){
		return currentUnit;
	}

	@Override
	public void stop(){
		// Does nothing before an engine exists.
		if (engine != null){
			engine.stop();
		}
	}

	@Override
	public Battle.Controller getController(){
		return engine;
	}
}
