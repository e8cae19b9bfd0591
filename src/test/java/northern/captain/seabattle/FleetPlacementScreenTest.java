package northern.captain.seabattle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;
import com.badlogic.gdx.graphics.g2d.y;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.screens.SetupScreen;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.ShipBoard;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.TurnHandler;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.Toast;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Touches go through the screen's BoardInputListener, at points of its own grid and band. */
@RunWith(RobolectricTestRunner.class)
public class FleetPlacementScreenTest {
	FleetPlacementScreen screen;
	ShipField fleet;
	h input;
	int conflicts;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		SkinCache.instance.setAtlas(SkinCache.instance.getAtlas());
		new Game() {{ instance = this; state = new GameState(); }};
		new GameEngine() {{ current = new SetupScreen(null, null) { public void start(int w, int h) {} }; }};
		AppState.handler = new Handler(Looper.getMainLooper(), m -> {
			Toast.getInstance().show(m.arg1, m.obj.toString(), m.arg2);
			return true;
		});
		screen = new FleetPlacementScreen(GameEngine.instance);
		screen.setHud(new Hud());
		screen.setAtlas(SkinCache.instance.getAtlas());
		screen.setConflictListener(() -> conflicts++);
		screen.layoutFleet();
		new e().addActor(screen);
		fleet = new ShipField("myfield", new FieldLayout(GameEngine.engine));
		screen.loadFleet(fleet);
		input = screen.getInputListener();
	}

	boolean down(float x, float y) {
		return input.a(new f(), x, y, 0, 0);
	}

	void move(float x, float y) {
		input.a(new f(), x, y, 0);
	}

	void up(float x, float y) {
		input.b(new f(), x, y, 0, 0);
	}

	/** A point inside cell (col, row) of the grid, moved right by dx. */
	float cx(int col, int dx) {
		return screen.grid.columnX(col) + dx + 5;
	}

	float cy(int row) {
		return screen.grid.rowY(row) + 5;
	}

	Entity place(int size, int orientation, int col, int row) {
		Entity ship = ShipFactory.getInstance().create(size, orientation);
		assertTrue(fleet.placeShip(ship, col, row));
		screen.loadFleet(fleet);
		return ship;
	}

	List<String> drawn() {
		y batch = new y();
		screen.draw(batch, 1f);
		return batch.draws.stream().map(d -> d.what).collect(Collectors.toList());
	}

	@Test
	public void dragFromThePreviewPlacesAShipAndTheCountsDrop() {
		assertTrue(drawn().containsAll(List.of("Aircraft carrier", "v3_ship_four", "100 empty cells")));
		assertTrue(down(screen.layout.columnX(2), screen.layout.rowY(2) + 5));
		// a horizontal four is held by its middle, two cells right of its start
		int grab = 2 * screen.grid.cellWidth;
		move(cx(3, grab), cy(2));
		up(cx(3, grab), cy(2));
		assertEquals(1, fleet.getShips().size());
		Entity four = fleet.getShips().get(0);
		assertEquals(List.of(4, 3, 2), List.of(four.size, four.posX, four.posY));
		assertTrue(drawn().containsAll(List.of("Cruiser", "v3_ship_three", "96 empty cells")));
	}

	@Test
	public void tapRotatesAndABlockedRotationIsUndone() {
		Entity three = place(3, 1, 2, 5);
		assertTrue(down(cx(2, 0), cy(5)));
		up(cx(2, 0), cy(5));
		assertEquals(List.of(2, 2, 5), List.of(three.getOrientation(), three.posX, three.posY));
		assertEquals(0, conflicts);

		// back across, then a one-cell ship just below its cells if it stood down again
		down(cx(2, 0), cy(5));
		up(cx(2, 0), cy(5));
		place(1, 1, 2, 8);
		down(cx(2, 0), cy(5));
		up(cx(2, 0), cy(5));
		assertEquals(List.of(1, 2, 5), List.of(three.getOrientation(), three.posX, three.posY));
		assertEquals(1, conflicts);
		assertEquals(2, fleet.getShips().size());
	}

	@Test
	public void quickDragPicksAPlacedShipUp() {
		Entity two = place(2, 1, 5, 5);
		down(cx(5, 0), cy(5));
		int grab = screen.grid.cellWidth;
		move(cx(1, grab), cy(0));
		assertFalse(fleet.getShips().contains(two));
		up(cx(1, grab), cy(0));
		Entity moved = fleet.getShips().get(0);
		assertEquals(List.of(1, 2, 1, 0), List.of(fleet.getShips().size(), moved.size, moved.posX, moved.posY));
	}

	@Test
	public void dropOutsideTheGridPlacesNothing() {
		down(screen.layout.columnX(2), screen.layout.rowY(2) + 5);
		move(cx(3, 60), cy(2));
		move(cx(3, 60), screen.grid.minY - 20);
		up(cx(3, 60), screen.grid.minY - 20);
		assertTrue(fleet.getShips().isEmpty());
		assertTrue(drawn().contains("v3_ship_four"));
	}

	@Test
	public void confirmRefusesAnIncompleteBoardAndAFullOneIsLockedAndHandedOn() {
		place(4, 1, 0, 0);
		assertFalse(screen.confirmPlacement());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Place all your ships first", ShadowToast.getTextOfLatestToast());
		assertEquals(1, conflicts);

		int[][] rest = {{3, 5, 0}, {3, 0, 2}, {2, 4, 2}, {2, 7, 2}, {2, 0, 4}, {1, 3, 4}, {1, 5, 4}, {1, 7, 4}, {1, 9, 4}};
		for (int[] s : rest) {
			place(s[0], 1, s[1], s[2]);
		}
		assertTrue(screen.confirmPlacement());
		assertEquals(1, conflicts);
		assertFalse(down(cx(0, 0), cy(0)));
		up(cx(0, 0), cy(0));
		assertEquals(1, fleet.getShips().get(0).getOrientation());

		List<Object> handedOn = new java.util.ArrayList<>();
		screen.setTurnHandler(new TurnHandler() {
			public void setBoard(ShipBoard board) { handedOn.add(board); }
			public void start() { handedOn.add("started"); }
		});
		screen.finishPlacement();
		assertEquals(List.of(fleet, "started"), handedOn);
	}

	@Test
	public void carrierFlagFollowsAKindFiveCarrier() {
		Entity carrier = ShipFactory.getInstance().create(10, 1);
		fleet.forcePlaceShip(carrier, 9, 9);
		screen.loadFleet(fleet);
		assertTrue(screen.isCarrierPlaced());
		List<String> drawn = drawn();
		assertEquals(3, drawn.stream().filter("v3_arm_icon_classic"::equals).count());
		assertFalse(drawn.contains("v3_ship_bg"));

		fleet.removeShip(carrier);
		screen.loadFleet(fleet);
		assertFalse(screen.isCarrierPlaced());
		assertTrue(drawn().contains("v3_ship_bg"));
	}
}
