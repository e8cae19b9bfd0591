package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.ui.ScreenManager;

/**
 * Drives a match of the game state: its mode (the game's play mode: 0 against the computer, 1
 * with a friend, 2 online, 3 a replay) and the computer's field.
 */
public class BattleController {

	protected final GameState state;

	protected boolean restarting;

	protected ShipField enemyField;

	public BattleController(GameState state){
		this.state = state;
	}

	public int getMode(){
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
			enemyField = Game.createField("enemyfield", new FieldView(ScreenManager.instance));
		}
		return enemyField;
	}
}
