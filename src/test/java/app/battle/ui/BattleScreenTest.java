package app.battle.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import java.time.Duration;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.PlatformRegistry;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.AutoShooter;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.field.FieldView;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.ShotRecorder;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.view.Screen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mode-0 battle on screen 74 of a screen host, the result screen being 79. */
@RunWith(RobolectricTestRunner.class)
public class BattleScreenTest {
	GameState state;
	ScreenHost host;
	BattleScreen battle;
	Screen result;
	ShipField mine, theirs;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		final GameState s = state = new GameState();
		new TestGame() {
			{ instance = this; state = s; session = s.session; }
			public Shooter createPolicy() { return new AutoShooter(); }
		};
		AppState.handler = new Handler(Looper.getMainLooper());
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		GameEngine.sceneRoot.stage.d();
		GameEngine.stage.a(GameEngine.sceneRoot.stage);
		PlatformRegistry.register(new PlatformRegistry() {{ levelIndexes = new int[] {0, 1, 6}; }});
		host = new ScreenHost();
		battle = new BattleScreen(host, state);
		result = new Screen(host, state) {};
		host.register(74, battle);
		host.register(79, result);
		mine = Game.createField("myfield", new FieldView(host));
		state.myField = mine;
		theirs = state.controller.getEnemyField();
		ship(theirs, 2, 0, 0);
		ship(theirs, 1, 9, 9);
	}

	static void ship(ShipField field, int size, int x, int y) {
		field.forcePlaceShip(ShipFactory.getInstance().create(size, 1), x, y);
	}

	/** Where actor is on the stage under group, or null. */
	static float[] at(e group, b_2 actor, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			float[] found = child == actor ? new float[] {cx, cy} : child instanceof e ? at((e) child, actor, cx, cy) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static void touch(float x, float y) {
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchDown, x, y, 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchUp, x, y, 0);
	}

	String timer() {
		for (b_2 root : GameEngine.sceneRoot.stage.getChildren())
			for (b_2 content : ((e) root).getChildren())
				for (b_2 label : ((e) content).getChildren())
					if ("tleft".equals(label.getName()))
						return ((f) label).getText().toString();
		return null;
	}

	void computer() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	@Test
	public void modeZeroBattleGivesTheTimerOfTheLevel() {
		host.show(74);
		assertEquals("90", timer());
		GameEngine.sceneRoot.stage.a(30.5f);
		assertEquals("60", timer());
		state.level = 2;
		host.refresh();
		assertEquals("10", timer());
	}

	@Test
	public void aShotHitsAShipMissesWaterAndAMissPassesTheTurn() {
		host.show(74);
		Grid grid = new Grid(GameEngine.instance);
		float[] board = at(GameEngine.stage.layers, battle.board, 0, 0);
		assertTrue(board[0] >= 0 && board[1] >= 0 && board[0] + battle.board.l() <= GameEngine.stage.layers.l()
			&& board[1] + battle.board.m() <= GameEngine.stage.layers.m());
		touch(board[0] + grid.columnX(0) + 1, board[1] + grid.rowY(0) + 1);
		CellResult hit = theirs.cellAt(0, 0);
		assertTrue(hit.hasFlag(8) && !hit.hasFlag(4));
		assertEquals(0, state.engine.shoot(5, 5));
		assertTrue(theirs.cellAt(5, 5).hasFlag(4));
		assertEquals(-1, state.engine.shoot(6, 6));
		computer();
		assertEquals(0, state.engine.shoot(6, 6));
	}

	@Test
	public void theComputerRepliesOnACellNotShotYet() {
		host.show(74);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				if (x + y != 7)
					mine.cellAt(x, y).addFlag(8);
		state.engine.shoot(5, 5);
		computer();
		int shot = 0;
		for (int x = 0; x < 8; x++)
			shot += mine.cellAt(x, 7 - x).hasFlag(8) ? 1 : 0;
		assertEquals(1, shot);
	}

	@Test
	public void sinkingTheLastEnemyShipEndsTheBattle() {
		host.show(74);
		assertEquals(2, state.engine.shoot(9, 9));
		assertSame(battle, host.getCurrent());
		state.engine.shoot(0, 0);
		assertEquals(2, state.engine.shoot(1, 0));
		assertTrue(state.engine.isOver());
		assertSame(result, host.getCurrent());
	}

	@Test
	public void onlyTheComputerSinkingTheCurrentUnitPulses() {
		ship(mine, 1, 2, 2);
		host.show(74);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				if (x != 2 || y != 2)
					mine.cellAt(x, y).addFlag(4);
		Vibrator vibrator = (Vibrator) AppState.application.getSystemService(Context.VIBRATOR_SERVICE);
		state.engine.shoot(9, 9);
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		state.engine.shoot(5, 5);
		computer();
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
		assertSame(result, host.getCurrent());
	}

	@Test
	public void aShotRecorderMovesOffTheShotAndPlaysTheEffect() {
		ShotRecorder dodger = new ShotRecorder(1);
		theirs.forcePlaceShip(dodger, 5, 5);
		host.show(74);
		assertEquals(0, state.engine.shoot(5, 5));
		assertTrue(theirs.cellAt(5, 5).hasFlag(4));
		assertNotEquals(5 * 10 + 5, dodger.posX * 10 + dodger.posY);
		assertSame(dodger, theirs.cellAt(dodger.posX, dodger.posY).getEntity());
		assertTrue(GameEngine.engine.pathTracker.getChildren().stream()
			.anyMatch(a -> ((PathAction) a).getActor().emitters.a(0).image.equals("shot")));
	}

	@Test
	public void swipingPastHalfTheScoreViewCallsOnSwipe() {
		host.show(74);
		float[] mini = at(GameEngine.stage.layers, battle.miniGame, 0, 0);
		touch(mini[0] + battle.miniGame.l() / 4, mini[1] + 1);
		assertTrue(battle.playerBoard.isVisible());
		touch(mini[0] + battle.miniGame.l() * 3 / 4, mini[1] + 1);
		assertFalse(battle.playerBoard.isVisible());
	}
}
