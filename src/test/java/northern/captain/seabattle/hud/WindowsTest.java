package northern.captain.seabattle.hud;

import static org.junit.Assert.*;

import android.os.Looper;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.androlib.base.app.AudioManager;
import northern.captain.seabattle.engine.screens.SetupScreen;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.model.CarrierListener;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.field.model.ShipRoster;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.geometry.BoardLayout;
import northern.captain.seabattle.geometry.Grid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The weapon and favourites windows on the HUD stage, over a placement screen with a full fleet. */
@RunWith(RobolectricTestRunner.class)
public class WindowsTest {
	static class Fleet extends ShipField {
		Fleet() {
			super("myfield", new FieldLayout(GameEngine.engine));
		}

		CarrierListener listener() {
			return listCrs;
		}
	}

	FleetPlacementScreen screen;
	Fleet fleet;
	WindowContext cx = new WindowContext();
	e stage = GameEngine.sceneRoot.stage;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		SkinCache.instance.setAtlas(SkinCache.instance.getAtlas());
		new Game() {{ instance = this; state = new GameState(); }};
		new GameEngine() {{ current = new SetupScreen(null, null) { public void start(int w, int h) {} }; }};
		AudioManager.instance = new AudioManager();
		g_2.d.played.clear();
		GameEngine.sceneRoot.stage.d();
		screen = new FleetPlacementScreen(GameEngine.instance);
		screen.setHud(new Hud());
		screen.setAtlas(SkinCache.instance.getAtlas());
		screen.layoutFleet();
		new e().addActor(screen);
		fleet = new Fleet();
		int[][] ships = {{4, 0, 0}, {3, 5, 0}, {3, 0, 2}, {2, 4, 2}, {2, 7, 2}, {2, 0, 4}, {1, 3, 4}, {1, 5, 4}, {1, 7, 4}, {1, 9, 4}};
		for (int[] s : ships) {
			fleet.placeShip(ShipFactory.getInstance().create(s[0], 1), s[1], s[2]);
		}
		screen.loadFleet(fleet);
		cx.builder = new Hud();
		cx.skin = SkinCache.instance.getAtlas();
	}

	WeaponWindow weapons() {
		WeaponWindow window = new WeaponWindow("weap_win");
		window.setGameSource(() -> screen);
		window.build(Game.getInstance(), cx);
		window.show();
		return window;
	}

	/** The stage point in the middle of the named actor. */
	float[] at(String name) {
		GameEngine.sceneRoot.layout();
		float[] found = find(stage, name, 0, 0);
		assertNotNull(name, found);
		return found;
	}

	static float[] find(e group, String name, float x, float y) {
		for (b_2 child : group.getChildren()) {
			float cx = x + child.j(), cy = y + child.k();
			if (name.equals(child.getName()))
				return new float[] {cx + child.l() / 2, cy + child.m() / 2};
			float[] found = child instanceof e ? find((e) child, name, cx, cy) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Puts the screen so that the button's middle falls on its band of the next ship. */
	BoardLayout under(float[] button) {
		BoardLayout band = new BoardLayout(GameEngine.engine);
		screen.a(button[0] - band.columnX(2), button[1] - band.minY - 1);
		return band;
	}

	String label(String name) {
		return ((f) named(stage, name)).getText().toString();
	}

	FavoriteWindow favourites() {
		FavoriteWindow window = new FavoriteWindow("fav");
		window.setOwner(new ScreenOwner() {
			public FleetPlacementScreen getScreen() {
				return screen;
			}

			public void proceed() {
			}
		});
		window.build(Game.getInstance(), cx);
		window.show();
		return window;
	}

	void touch(String from, String to) {
		float[] a = at(from), b = at(to);
		stage.touch(com.badlogic.gdx.g.a.f.touchDown, a[0], a[1], 0);
		stage.touch(com.badlogic.gdx.g.a.f.touchDragged, b[0], b[1], 0);
		stage.touch(com.badlogic.gdx.g.a.f.touchUp, b[0], b[1], 0);
	}

	static b_2 named(e group, String name) {
		for (b_2 child : group.getChildren()) {
			if (name.equals(child.getName()))
				return child;
			b_2 found = child instanceof e ? named((e) child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void buttonWithNoneLeftRefusesWithSoundSixAndStartsNoDrag() {
		weapons();
		float[] stealth = at("weap_win_stealth");
		BoardLayout band = under(stealth);
		assertFalse(stage.touch(com.badlogic.gdx.g.a.f.touchDown, stealth[0], stealth[1], 0));
		assertEquals(java.util.List.of("sound6"), g_2.d.played);
		assertFalse(screen.onTouchDown(band.columnX(2), band.minY + 1));
	}

	@Test
	public void dragFromAButtonPlacesTheWeaponAndTheCounterDrops() {
		ShipRoster.getInstance().getCounts("").set(0, 2);
		weapons();
		assertEquals("2", label("mine_num"));
		float[] mine = at("weap_win_mine");
		under(mine);
		Grid grid = screen.getResources();
		float gx = screen.j() + grid.columnX(5) + grid.cellWidth / 2, gy = screen.k() + grid.rowY(8) + grid.cellHeight / 2;
		assertTrue(stage.touch(com.badlogic.gdx.g.a.f.touchDown, mine[0], mine[1], 0));
		stage.touch(com.badlogic.gdx.g.a.f.touchDragged, gx, gy, 0);
		stage.touch(com.badlogic.gdx.g.a.f.touchUp, gx, gy, 0);
		assertEquals(11, fleet.getShips().size());
		assertEquals(6, fleet.getShips().get(10).getType());
		assertEquals("1", label("mine_num"));
	}

	@Test
	public void classicButtonTakesAPlacedCarrierBack() {
		Entity carrier = ShipFactory.getInstance().create(10, 1);
		fleet.forcePlaceShip(carrier, 9, 9);
		screen.loadFleet(fleet);
		assertTrue(screen.isCarrierPlaced());
		weapons();
		float[] classic = at("weap_win_classic");
		stage.touch(com.badlogic.gdx.g.a.f.touchDown, classic[0], classic[1], 0);
		assertFalse(fleet.getShips().contains(carrier));
		assertFalse(screen.isCarrierPlaced());
		assertEquals(java.util.List.of("sound10"), g_2.d.played);
	}

	@Test
	public void weaponWindowListensToTheFleetOnlyWhileShown() {
		WeaponWindow window = weapons();
		assertSame(window, fleet.listener());
		window.hide();
		assertNull(fleet.listener());
		assertNull(find(stage, "weap_win_mine", 0, 0));
		window.show();
		assertSame(window, fleet.listener());
	}

	@Test
	public void selectingAFavouriteAppliesItAndHidesTheWindowAFailedOneKeepsItOpen() {
		FavoriteWindow window = favourites();
		touch("fav_win_bg_fld0", "fav_win_bg_fld2");
		fleet.clearAll();
		screen.loadFleet(fleet);
		touch("fav_win_bg_fld3", "fav_win_bg_fld3");
		assertTrue(window.shown);
		assertEquals(0, fleet.getShips().size());
		touch("fav_win_bg_fld2", "fav_win_bg_fld2");
		assertEquals(10, fleet.getShips().size());
		assertFalse(window.shown);
		assertEquals(java.util.List.of("sound3", "sound3"), g_2.d.played);
	}

	@Test
	public void theBinClearsSlotsOneToFourButNeverZero() {
		FavoriteWindow window = favourites();
		window.getPanel().store(0, fleet);
		window.getPanel().store(1, fleet);
		touch("fav_win_bg_fld1", "fav_win_garbage");
		touch("fav_win_bg_fld0", "fav_win_garbage");
		assertFalse(window.getPanel().applyTo(fleet, 1));
		assertTrue(window.getPanel().applyTo(fleet, 0));
	}
}
