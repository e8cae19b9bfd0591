/*
 * Walks the stage tree of each screen from the menu through setup, battle and result to the
 * hiscores. fits asserts the backdrop's area and that every visible actor lies within 320x470,
 * returning them all with their stage corners; reaches asserts that a hit test at a point lands on
 * an actor or one inside it. tearDown clears the hiscore screen's listener through reflection
 * before the game exits.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.Grid;
import northern.captain.seabattle.online.RemoteService;
import northern.captain.seabattle.scores.HiscoreScreen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen of the launched app fits the 320x470 display, and a tap at the middle of each button reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensFitTest {
	/** The game exits; its hiscore screen's service, kept by the network client that outlives the launch, waits for no reply. */
	@After
	public void tearDown() throws Exception {
		// The private field "game" is read from registry screen 78; a missing field throws and
		// fails the teardown.
		Field service = HiscoreScreen.class.getDeclaredField("game");
		service.setAccessible(true);
		((RemoteService) service.get(Game.getInstance().registry.getScreen(78))).setListener(null);
		App.exit();
	}

	/** The backdrop is 320x470 and every visible actor lies on the display; they come back as {actor, x, y}. */
	static List<Object[]> fits(String backdrop) {
		// Only the area is compared, with no tolerance: 320 * 470 = 150400.
		assertEquals(backdrop, 320 * 470, App.actor(backdrop).getWidth() * App.actor(backdrop).getHeight(), 0);
		List<Object[]> all = new ArrayList<>();
		// Unlike App.find, the walk starts at (0, 0), not at the root's own offset.
		walk(GameEngine.stage.layers, 0, 0, all);
		return all;
	}

	static void walk(Group group, float x, float y, List<Object[]> all) {
		for (Actor a : group.getChildren()) {
			float ax = x + a.getX(), ay = y + a.getY();
			if (!a.isVisible())
				continue;
			// Fails naming the actor, its size and corner when any edge leaves 0 to 320 or 0 to
			// 470.
			assertTrue(a.getName() + " " + a.getWidth() + "x" + a.getHeight() + " at " + ax + "," + ay, ax >= 0 && ay >= 0 && ax + a.getWidth() <= 320 && ay + a.getHeight() <= 470);
			all.add(new Object[] {a, ax, ay});
			if (a instanceof Group)
				walk((Group) a, ax, ay, all);
		}
	}

	/** A touch at (x, y) goes to the actor or one inside it. */
	static boolean reaches(Actor actor, float x, float y) {
		// The hit is taken at the root in stage coordinates; the result is true if it is this
		// actor or any actor inside it.
		Actor hit = GameEngine.stage.layers.hit(x, y);
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				if (reaches(child, x, y))
					return true;
		return actor == hit;
	}

	static void reaches(String... names) {
		for (String name : names) {
			Object[] at = App.find(name);
			// Fails with the name when the actor does not show or a touch at its middle misses it.
			assertTrue(name, at != null && reaches((Actor) at[0], (Float) at[1], (Float) at[2]));
		}
	}

	@Test
	public void menuSetupBattleResultAndHiscoresFitTheDisplay() {
		App.launch();
		Object[] music = null;
		// The last 140x140 actor in walk order is taken as the music area; its middle is its
		// corner plus 70.
		for (Object[] at : fits("bg"))
			if (((Actor) at[0]).getWidth() == 140 && ((Actor) at[0]).getHeight() == 140)
				music = at;
		assertTrue(reaches((Actor) music[0], (Float) music[1] + 70, (Float) music[2] + 70));
		reaches("but_options", "but_and_en", "but_web_en");
		App.setup();
		Object[] board = null;
		for (Object[] at : fits("game_bg"))
			if (at[0] instanceof FleetPlacementScreen)
				board = at;
		FleetPlacementScreen setup = (FleetPlacementScreen) board[0];
		float bx = (Float) board[1], by = (Float) board[2];
		Grid grid = setup.getResources();
		for (int col = 0; col < 10; col++)
			for (int row = 0; row < 10; row++)
				assertTrue(col + "," + row, reaches(setup, bx + grid.columnX(col) + grid.cellWidth / 2, by + grid.rowY(row) + grid.cellHeight / 2));
		App.tap("auto_but_en");
		App.tap("editor_go");
		App.run(1000);
		// Play leads to screen 74.
		assertSame(Game.getInstance().registry.getScreen(74), Game.getInstance().getScreenManager().getCurrent());
		fits("game_bg");
		GameState state = Game.getInstance().getState();
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++)
				while (state.controller.getTargetField().cellAt(x, y).isOccupied() && state.engine.shoot(x, y) < 0 && !state.engine.isOver())
					App.run(300);
		// 3000 ms lets the result screen appear, whose backdrop is "bg".
		App.run(3000);
		fits("bg");
		reaches("medal_us", "coin_img", "star");
		App.tap("star");
		App.run(2000);
		fits("bg");
		reaches("gametype", "scoretype", "back_but");
	}
}
