package northern.captain.seabattle;

import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.BattleEngine;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.path.PathAction;

/**
 * The match being played.
 */
public class GameSession extends e {

	/** The player's own board. */
	public Board board;

	// Battle ([11/14])
	/** The opponent, and the engine whose screen plays the shots' effects. */
	public Object opponent;
	public BattleEngine shooter;
	protected GameEngine engine;
	/** The board of the computer's field, shown on this group; a touch on it while interactive is a shot. */
	protected PlayerBoard view;
	protected z theme;
	protected Hud hud;
	protected PlayerBoard playerBoard;
	protected BattleEngine battle;
	protected boolean interactive;
	protected PathAction hitEffect;
	protected PathAction trailEffect;
	protected final h input = new h() {
		@Override
		public boolean a(f event, float x, float y, int pointer, int button) {
			return shootAt(x - j(), y - k());
		}
	};

	public GameSession() {
	}

	/** The session of a battle on the engine's screen, the game's session from now on. */
	public GameSession(GameEngine engine) {
		this.engine = engine;
		Game.getInstance().session = this;
	}

	public void setTheme(z theme) {
		this.theme = theme;
	}

	public void setHud(Hud hud) {
		this.hud = hud;
	}

	public void build() {
		view = new PlayerBoard(engine);
		view.hideAfloat = true;
		view.setTheme(theme);
		view.setHud(hud);
		view.init();
		addActor(view);
		c(view.l(), view.m());
	}

	public h getInputListener() {
		return input;
	}

	public void setField(PlayField field) {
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
		PathAction effect = result > 0 ? hitEffect : trailEffect;
		if (effect != null) {
			Grid grid = view.getResources();
			effect.setOffset((int) j() + grid.columnX(col), (int) k() + grid.rowY(row));
			effect.start();
		}
	}

	/** A touch at (x, y) of this group on a cell of the grid is the player's shot there. */
	protected boolean shootAt(float x, float y) {
		Grid grid = view.getResources();
		if (!interactive || battle == null || !grid.contains((int) x, (int) y)) {
			return false;
		}
		battle.shoot(grid.columnAt((int) x), grid.rowAt((int) y));
		return true;
	}
}
