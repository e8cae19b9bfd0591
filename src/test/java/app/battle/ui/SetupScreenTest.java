package app.battle.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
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
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.match.result.VictoryScreen;
import northern.captain.seabattle.scores.MenuController;
import northern.captain.seabattle.view.Screen;
import northern.captain.update.Toast;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The setup screen, shown as screen 1 of a screen host that holds a battle screen as 74. */
@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {
	GameState state;
	ScreenHost host;
	FriendBattleScreen setup;
	Screen battle;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		final GameState s = state = new GameState();
		new TestGame() {
			{ instance = this; state = s; session = s.session; }
			public Shooter createPolicy() { return new AutoShooter(); }
		};
		AppState.handler = new Handler(Looper.getMainLooper(), m -> {
			Toast.getInstance().show(m.arg1, m.obj.toString(), m.arg2);
			return true;
		});
		AudioManager.instance = new AudioManager();
		GameEngine.stage.layers.getChildren().clear();
		GameEngine.sceneRoot.stage.d();
		GameEngine.stage.a(GameEngine.sceneRoot.stage);
		northern.captain.seabattle.objects.ObjectProvider.setFactory(new app.zentalio.mini.ObjectFactory());
		northern.captain.seabattle.config.ConfigProvider.setProvider(new northern.captain.seabattle.config.ConfigProvider() {
			public northern.captain.seabattle.config.ConfigScreen createScreen() { return new app.zentalio.mini.dialog.AiLevelScreen(); }
		});
		host = new ScreenHost();
		setup = new FriendBattleScreen(host, state);
		PlatformRegistry.register(new PlatformRegistry() {{ levelIndexes = new int[] {0, 1, 6}; }});
		battle = new BattleScreen(host, state);
		host.register(73, setup);
		host.register(74, battle);
	}

	/** The named actor under group and its middle in the group's coordinates. */
	static Object[] find(e group, String name, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			if (name.equals(child.getName()))
				return new Object[] {child, cx + child.l() / 2, cy + child.m() / 2};
			Object[] at = child instanceof e ? find((e) child, name, cx, cy) : null;
			if (at != null)
				return at;
		}
		return null;
	}

	public static void tap(String name) {
		GameEngine.sceneRoot.stage.S();
		Object[] at = find(GameEngine.stage.layers, name, 0, 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchDown, (Float) at[1], (Float) at[2], 0);
		GameEngine.stage.layers.touch(com.badlogic.gdx.g.a.f.touchUp, (Float) at[1], (Float) at[2], 0);
	}

	@Test
	public void startMakesThePlayersFieldByTheFlagsAndKeepsBitsFourAndEight() {
		host.show(1);
		assertSame(setup, host.getCurrent());
		assertEquals(1, state.myField.getKind());
		assertSame(state.myField, setup.board.getFleet());
		assertTrue(state.controller.getEnemyField().isComplete());
		state.myField = null;
		state.flags = 11;
		setup.restart();
		assertEquals(0, state.myField.getKind());
		assertEquals(8, state.flags);
	}

	@Test
	public void restartKeepsTheFieldOnlyWithFlagsThree() {
		host.show(1);
		ShipBoard field = state.myField;
		state.flags = 3;
		setup.board.restart();
		assertSame(field, state.myField);
		assertEquals(0, state.flags);
		setup.board.restart();
		assertNotSame(field, state.myField);
	}

	@Test
	public void playGoesToTheBattleOnlyWithTheWholeFleetPlaced() {
		host.show(1);
		tap("aiLevel1");
		tap("editor_go");
		ShadowLooper.idleMainLooper();
		assertEquals("Place all your ships first", ShadowToast.getTextOfLatestToast());
		assertSame(setup, host.getCurrent());
		ShipBoard placed = state.myField;
		((FieldBase) placed).prepare();
		tap("editor_go");
		assertSame(battle, host.getCurrent());
		assertSame(placed, state.myField);
		assertSame(state.controller.getEnemyField(), state.controller.getTargetField());
		assertEquals(10, state.controller.getTargetField().getScore());
		assertNull(find(GameEngine.stage.layers, "editor_go", 0, 0));
	}

	@Test
	public void findFriendPicksTheLevelInModeZeroElseTellsThereAreNoFriends() {
		host.show(1);
		tap("aiLevel1");
		assertEquals(0, state.level);
		assertNull(find(GameEngine.stage.layers, "aiLevel1", 0, 0));
		state.settings.playMode = 1;
		setup.findFriend();
		f title = (f) find(GameEngine.stage.layers, "title", 0, 0)[0];
		assertEquals("Games with friends are in the full version", title.getText().toString());
	}

	/** Main menu (71), setup (73, also 1), battle (74) and result (79) on one host, as the start registers them. */
	@Test
	public void aLocalGameGoesFromTheMenuThroughSetupAndBattleToTheResult() {
		northern.captain.seabattle.flow.ScreenHost host = new northern.captain.seabattle.flow.ScreenHost();
		host.register(71, new MainMenuScreen(host));
		host.register(73, setup = new FriendBattleScreen(host, state));
		host.register(74, battle = new BattleScreen(host, state));
		MenuController.register(host, state);
		host.showScreen(71);
		tap("but_and_en");
		for (int i = 0; i < 5; i++)
			GameEngine.stage.layers.a(0.2f);
		assertSame(setup, host.getCurrent());
		tap("aiLevel1");
		((FieldBase) state.myField).prepare();
		tap("editor_go");
		assertSame(battle, host.getCurrent());
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10 && !state.engine.isOver(); y++)
				while (state.engine.shoot(x, y) < 0 && !state.engine.isOver() && !state.controller.getTargetField().cellAt(x, y).hasFlag(8))
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(host.getCurrent() instanceof VictoryScreen);
		assertEquals("Droid", state.session.getOpponent().getProfile().name);
	}
}
