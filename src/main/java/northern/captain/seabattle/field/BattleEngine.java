/*
 * Runs the turns of one match between the player and the computer. begin gives the first turn to
 * the player. shoot takes the player's shots on the controller's target field, and a miss hands
 * the turn over through passTurn, which posts the computer's reply on the app handler after
 * rules.speed ms. reply keeps shooting the player's field while it hits. fire, shared by both
 * sides, reports each shot to the controller's listener and ends the match once a field has no
 * ship afloat. finish and release cancel any pending reply, and finish also records the match.
 */
package northern.captain.seabattle.field;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.field.event.Command;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.screen.GameScreen;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.NetManager;
import northern.captain.update.Services;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The turns of a match: the player shoots at the target field, the computer (the controller's
 * enemy) at the player's field, rules.speed ms after its turn came. A hit or a sinking shoots
 * again, a miss passes the turn; sinking the last ship of a field ends the match.
 */
public class BattleEngine implements Battle.Controller {

	/**
	 * PLAYER and COMPUTER are the values of turn; passTurn flips between them with 1 - turn, which
	 * needs them to be 0 and 1.
	 */
	public static final int PLAYER = 0;

	public static final int COMPUTER = 1;

	protected BattleController controller;

	protected GameScreen screen;

	/** The player's field. */
	protected PlayField field;

	protected final Rules rules = new Rules();

	protected final Random random = new Random();

	protected int turn;

	protected boolean over;

	protected boolean playerWon;

	/** When the match began (GameEngine.now()). */
	protected long started;

	/**
	 * Kept in one field so that removeCallbacks in stop is given the same Runnable that passTurn
	 * and reply posted; a new this::reply need not be the same object.
	 */
	protected final Runnable reply = this::reply;

	public BattleEngine(BattleController controller){
		this.controller = controller;
	}

	/** Online the server is asked for the match; the computer is there at once. */
	public void connect(){
		// Only mode 2 sends the join message; in any other mode nothing is sent.
		if (controller.getMode() == 2){
			NetManager.getInstance().getClient().send("join", new JSONObject());
		}
	}

	public void setField(PlayField field){
		this.field = field;
	}

	public void setScreen(GameScreen screen){
		this.screen = screen;
	}

	/** The view playing the shots' effects: the screen's score view. */
	public northern.captain.seabattle.GameScreen getScreen(){
		return screen.miniGame;
	}

	public void setController(BattleController controller){
		this.controller = controller;
	}

	public Rules getRules(){
		return rules;
	}

	public void begin(){
		over = false;
		turn = PLAYER;
		started = GameEngine.now();
	}

	public boolean isOver(){
		return over;
	}

	/**
	 * The turns stop; a won match is an achievement. The session records the match for the
	 * player's profile: its length in seconds and the points, the player's ships afloat.
	 */
	public void finish(){
		// Cancels a reply still pending, so the computer cannot shoot after the match is recorded.
		stop();
		if (playerWon){
			Services.get().getAchievements().unlock("victory");
		}
		Score score = new Score();
		// Whole seconds since begin, rounded down: 95,400 ms elapsed gives 95.
		score.seconds = (int) ((GameEngine.now() - started) / 1000);
		// The player's own field, so points are the player's listed ships still afloat, 0 after a
		// loss.
		score.points = field.getScore();
		controller.state.session.record(UserRegistry.instance().get(controller.state.userKey), score, playerWon);
	}

	public void send(Command command){
		try{
			NetManager.getInstance().getClient().send("command", new JSONObject().put("id", command.id).put("to", command.target));
		} catch (JSONException e){
		}
	}

	@Override
	public void release(){
		stop();
	}

	public void stop(){
		AppState.handler.removeCallbacks(reply);
	}

	/**
	 * The player's shot at the target field, in the player's turn.
	 * @return as FieldBase.shoot, -1 also out of turn
	 */
	public int shoot(int x, int y){
		// Out of turn or after the end, no shot is taken and the field is unchanged.
		if (over || turn != PLAYER){
			return -1;
		}
		int result = fire(controller.targetField, x, y);
		// Only a miss passes the turn; a hit (1) or a sinking (2) lets the player shoot again, and
		// -1 changes nothing.
		if (result == 0){
			passTurn();
		}
		return result;
	}

	/** The other side's turn. */
	public void passTurn(){
		// After the end the turn stays as it was and no reply is posted.
		if (over){
			return;
		}
		turn = 1 - turn;
		controller.listener.onTurnChanged(turn == PLAYER);
		if (turn == COMPUTER){
			// The reply runs on the app handler rules.speed ms later; with the default 1000 the
			// computer answers after one second.
			AppState.handler.postDelayed(reply, rules.speed);
		}
	}

	/** The computer's shot: aimed by its shooter, or by chance at any cell left, as its skill goes. */
	protected void reply(){
		// A reply posted earlier can run after the match ended or the turn moved, so the state is
		// checked again before shooting.
		if (over || turn != COMPUTER){
			return;
		}
		// nextInt gives 0 to skill + 1, and only 0 is a chance shot: skill 0 aims half the time,
		// skill 2 three times in four. skill must be at least -1, since nextInt throws for a bound
		// of 0 or less; at -1 it never aims.
		boolean aimed = random.nextInt(rules.skill + 2) > 0;
		ShotRequest shot = aimed ? controller.enemy.aim(field) : anyCell();
		// Read before firing, as the shot may move the ship off the cell; the shooter is told of
		// the ship that stood there.
		Entity ship = field.cellAt(shot.x, shot.y).getEntity();
		int result = fire(field, shot.x, shot.y);
		// Chance shots are not the shooter's to follow; sinkings it hears all.
		if (aimed || result == 2){
			controller.enemy.onShot(shot.x, shot.y, result, ship);
		}
		if (result == 0){
			passTurn();
		} else if (!over){
			AppState.handler.postDelayed(reply, rules.speed);
		}
	}

	/** A cell of the player's field neither shot at nor marked free. */
	protected ShotRequest anyCell(){
		List<CellResult> cells = new ArrayList<>();
		for (int x = 0; x < field.getWidth(); x++){
			for (int y = 0; y < field.getHeight(); y++){
				CellResult cell = field.cellAt(x, y);
				if (!cell.hasFlag(8) && !cell.hasFlag(4)){
					cells.add(cell);
				}
			}
		}
		// The list must not be empty, since Random.nextInt(0) throws.
		CellResult cell = cells.get(random.nextInt(cells.size()));
		ShotRequest shot = new ShotRequest();
		shot.type = 1;
		shot.x = cell.x;
		shot.y = cell.y;
		return shot;
	}

	protected int fire(PlayField target, int x, int y){
		CellResult cell = target.cellAt(x, y);
		// Taken before shoot, which may move the ship, so the listeners get the ship that stood on
		// the cell.
		Entity ship = cell == null ? null : cell.getEntity();
		int result = ((FieldBase) target).shoot(x, y);
		// Only hits on the player's field become the controller's current unit.
		if (result > 0 && target == field){
			controller.currentUnit = ship;
		}
		// -1, off the board or shot before, is not reported.
		if (result >= 0){
			controller.listener.onShot(target, x, y, result);
		}
		if (result == 2){
			controller.listener.onUnitDestroyed(ship);
			// getScore counts listed ships afloat, so 0 means the field's last one just sank.
			if (target.getScore() == 0){
				// over is set before onGameOver so listeners already see isOver true; playerWon is
				// true when the sunk fleet is not the player's.
				over = true;
				playerWon = target != field;
				controller.listener.onGameOver();
			}
		}
		return result;
	}

	/** How fast (ms to the computer's reply) and how well the computer shoots. */
	public static final class Rules {
		/**
		 * Milliseconds from the turn passing to the computer's shot, and between its following
		 * shots.
		 */
		public int speed = 1000;

		/**
		 * Feeds the aiming chance in reply: one shot in skill + 2 is by chance.
		 */
		protected int skill;

		public void setSkill(int skill){
			this.skill = skill;
		}
	}
}
