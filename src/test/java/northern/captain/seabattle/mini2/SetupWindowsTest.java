/*
 * Drives the launched app through its setup screen with taps and drags, then checks the board
 * model read from Game's state and the current screen. Each test starts with setup, which taps the
 * opening button, lets a second pass and may pick the first AI level; tearDown exits the app after
 * every test. cell turns a board cell into the stage point that drag aims at. showSlots opens the
 * favourites window by reflection, because the screen's own button gives only a notice. All tests
 * share Game's singleton, so the order of taps and waits inside each test matters.
 */
package northern.captain.seabattle.mini2;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.field.model.ShipRoster;
import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.ui.screen.SetupScreen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import app.battle.ui.FriendBattleScreen;

/** The launched setup screen's favourites and weapon windows, and the level dialog before them. */
@RunWith(RobolectricTestRunner.class)
public class SetupWindowsTest {
	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/**
	 * With level true, aiLevel1 is tapped after the one-second wait, which the tests that go
	 * straight to the board need. With false, the level dialog stays open for the test to handle.
	 */
	static void setup(boolean level) {
		App.launch();
		App.tap("but_and_en");
		App.run(1000);
		if (level)
			App.tap("aiLevel1");
	}

	/**
	 * Read from the game state on every call rather than kept, so each assertion sees the board as
	 * it stands at that moment.
	 */
	static FieldBase fleet() {
		return (FieldBase) Game.getInstance().getState().myField;
	}

	/** The stage point in the middle of the board's grid cell. */
	static float[] cell(int col, int row) {
		FleetPlacementScreen board = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board;
		Vector2 at = new InputEvent().toCoordinates(board, new Vector2());
		// columnX/rowY plus 15 is the middle of a 30-pixel cell. Subtracting the point that
		// toCoordinates gives for the origin shifts it by the board's offset: if columnX(0) were
		// 10 and at.x 0, x would be 25.
		return new float[] {board.getResources().columnX(col) + 15 - at.x, board.getResources().rowY(row) + 15 - at.y};
	}

	/** The favourites window opens, as nothing in this build opens it (its Favourites button gives the full-version notice). */
	static void showSlots() throws ReflectiveOperationException {
		// The field is private on SetupScreen, so it is read by reflection from the current
		// screen, which must be a SetupScreen or get throws.
		Field window = SetupScreen.class.getDeclaredField("favoriteWindow");
		window.setAccessible(true);
		((FavoriteWindow) window.get(Game.getInstance().getScreenManager().getCurrent())).show();
		// A short wait lets show take effect before the tests look up the slots.
		App.run(100);
	}

	/** A finger from the named actor's middle to the stage point, held there for a frame. */
	static void drag(String name, float[] to) {
		// find gives the actor at index 0 and its middle's stage x and y at indexes 1 and 2.
		Object[] from = App.find(name);
		App.touch(InputEvent.touchDown, (Float) from[1], (Float) from[2]);
		App.touch(InputEvent.touchDragged, to[0], to[1]);
		// One frame is drawn while the finger rests on the target, before touchUp ends the drag
		// there.
		App.frame();
		App.touch(InputEvent.touchUp, to[0], to[1]);
		App.run(100);
	}

	@Test
	public void onlyEasyOpensThenAutoPlacesTheFleetApartAndPlayOpensTheBattle() {
		// No level is picked yet, so the level dialog is still up for the taps below.
		setup(false);
		App.tap("aiLevel2");
		assertEquals("Only the first level is open here", App.text("title"));
		// but_can closes the refusal notice so the first level can then be picked.
		App.tap("but_can");
		App.run(1000);
		App.tap("aiLevel1");
		// The slots are not on the stage by default; only showSlots opens them.
		assertNull(App.find("fav_win_bg_fld0"));
		for (String button : new String[] {"fav_but_en", "auto_but_en"}) {
			Object[] at = App.find(button);
			float half = ((Actor) at[0]).getHeight() / 2;
			// Each button must lie wholly inside the stage band from y 40 to 80, its centre at[2]
			// plus or minus half its height. For example, a height of 30 centred at 60 spans 45 to
			// 75 and passes.
			assertTrue(button, (Float) at[2] - half >= 40 && (Float) at[2] + half <= 80);
		}
		// readable at the start: the words of Favourites and Auto, the ship name on the screen, the empty cells under nothing
		assertEquals(List.of("Favourites", "Auto"), List.of(App.word("fav_but_en"), App.word("auto_but_en")));
		List<Batch.Draw> frame = App.frame();
		// The ship name must be drawn wholly inside the 320 by 470 area.
		assertTrue(new Rectangle2D.Float(0, 0, 320, 470).contains(App.box(App.drawn(frame, "Aircraft carrier"))));
		Batch.Draw count = App.drawn(frame, "100 empty cells");
		// No draw after the empty-cell count may overlap its box, so nothing later in the frame
		// covers it.
		for (Batch.Draw later : frame.subList(frame.indexOf(count) + 1, frame.size()))
			assertFalse(later.what, App.box(later).intersects(App.box(count)));
		App.tap("auto_but_en");
		List<Integer> sizes = new ArrayList<>();
		for (Entity ship : fleet().getShips()) {
			sizes.add(ship.size);
			// i runs over size*9 cells. i%3-1 and i/3%3-1 walk the 3 by 3 block around one ship
			// cell, and i/9 steps along the ship, in x for orientation 1 and in y for 2. For a
			// size 2 ship with orientation 1 at (4,5), i=9 gives (4+1-1, 5-1) = (4,4).
			for (int i = 0; i < ship.size * 9; i++) {
				var near = fleet().cellAt(ship.posX + (ship.getOrientation() == 1 ? i / 9 : 0) + i % 3 - 1,
					ship.posY + (ship.getOrientation() == 2 ? i / 9 : 0) + i / 3 % 3 - 1);
				// Every neighbour must be off the board (null), empty or this same ship, so no two
				// ships touch, not even diagonally.
				assertTrue(near == null || near.getEntity() == null || near.getEntity() == ship);
			}
		}
		sizes.sort(null);
		// The sorted sizes must be exactly four ones, three twos, two threes and one four.
		assertEquals(List.of(1, 1, 1, 1, 2, 2, 2, 3, 3, 4), sizes);
		App.tap("editor_go");
		// editor_go must make registry screen 74 current, compared by identity.
		assertSame(Game.getInstance().registry.getScreen(74), Game.getInstance().getScreenManager().getCurrent());
	}

	@Test
	public void favouritesShowTheNoticeAndSetFlagSeven() {
		setup(true);
		App.tap("fav_but_en");
		assertEquals("Favourites are in the full version", App.text("title"));
		// Read with false as the default, so an unset key fails the test.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).getBoolean("flag7", false));
	}

	@Test
	public void aSlotDraggedOntoTheBoardAppliesItsLayoutAndHidesTheWindow() throws ReflectiveOperationException {
		setup(true);
		showSlots();
		// Auto lays out a fleet, and the drag from slot 0 onto slot 2 stores it there.
		App.tap("auto_but_en");
		String stored = fleet().toJson().toString();
		Object[] slot = App.find("fav_win_bg_fld2");
		drag("fav_win_bg_fld0", new float[] {(Float) slot[1], (Float) slot[2]});
		// A second auto lays the board out anew, so the comparison below shows that the slot
		// brought the stored layout back.
		App.tap("auto_but_en");
		drag("fav_win_bg_fld2", cell(0, 0));
		assertEquals(stored, fleet().toJson().toString());
		assertNull(App.find("fav_win_bg_fld2"));
	}

	@Test
	public void aTapOnTheFavouritesBackgroundHidesTheSlotsAndKeepsAuto() throws ReflectiveOperationException {
		setup(true);
		showSlots();
		App.tap("bg_fav_win");
		assertNull(App.find("fav_win_bg_fld0"));
		App.tap("auto_but_en");
		// The hidden window leaves auto working: it still fills the board with ten ships.
		assertEquals(10, fleet().getShips().size());
	}

	@Test
	public void aWeaponLeftIsDraggedOntoTheFleetOneWithNoneIsRefused() {
		// Gives the first weapon count a 1 before launch, so the weapon window shows one mine.
		ShipRoster.getInstance().getCounts("").set(0, 1);
		setup(true);
		App.tap("auto_but_en");
		assertEquals("1", App.text("mine_num"));
		int free = 0;
		// free scans cells as (free/10, free%10), e.g. 13 is (1,3), until canPlace accepts a 1 by
		// 1 item there. The loop ends only once such a cell is found.
		while (!fleet().canPlace(free / 10, free % 10, 1, 1))
			free++;
		// Sprite 16 is taken before the drag so its rotation can be checked afterwards.
		Sprite shared = ((FriendBattleScreen) Game.getInstance().getScreenManager().getCurrent()).board.getResources().getSprite(16);
		drag("weap_win_mine", cell(free / 10, free % 10));
		// The mine becomes the entity after the ten ships, at index 10, with type 6.
		assertEquals(6, fleet().getShips().get(10).getType());
		// the mine drawn under the finger turned a copy of the board's picture, not the picture
		assertEquals(0, shared.rotation, 0);
		assertEquals("0", App.text("mine_num"));
		// Clearing the played sounds means the check below sees only sounds from the stealth drag.
		Gdx.audio.played.clear();
		drag("weap_win_stealth", cell(free / 10, free % 10));
		// With no stealth left, the drag onto the same cell adds no entity, and sound6 must be
		// played.
		assertEquals(11, fleet().getShips().size());
		assertTrue(Gdx.audio.played.contains("sound6"));
	}
}
