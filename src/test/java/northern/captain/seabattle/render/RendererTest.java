package northern.captain.seabattle.render;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.y;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.TestGame;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.field.FieldLayout;
import northern.captain.seabattle.field.ShipField;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.Ship;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.view.Atlas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skin's field: cells of 30 pixels from (10, 80), row 0 on top, so cell (c, r) is at 10 + 30c, 350 - 30r. */
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
	Atlas atlas;
	ShipField mine = new ShipField("myfield", new FieldLayout(null));
	DrawableFactory factory = DefaultDrawableFactory.getInstance();

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		GameState current = new GameState();
		current.playerBoard = mine;
		new TestGame() {{ instance = this; state = current; }};
		atlas = new Atlas(GameEngine.engine, SkinCache.instance.getAtlas());
	}

	static Entity entity(int type, int orientation, int x, int y) {
		Entity e = ShipFactory.getInstance().create(type, orientation);
		e.setPosition(x, y);
		return e;
	}

	static List<String> draws(y batch, String what) {
		return batch.draws.stream().filter(d -> d.what.equals(what)).map(d -> (int) d.x + "," + (int) d.y)
				.collect(Collectors.toList());
	}

	@Test
	public void factoryChoosesByTypeAndMode() {
		assertSame(CursorRenderer.class, factory.createRenderer(entity(10, 1, 0, 0), atlas, 8).getClass());
		assertSame(BaseRenderer.class, factory.createRenderer(entity(10, 1, 0, 0), atlas, 1).getClass());
		// type 11 is the stealth (weapon 4): under water while placed or dragged
		assertSame(SemiBlueRenderer.class, factory.createRenderer(entity(11, 1, 0, 0), atlas, 2).getClass());
		assertSame(SemiBlueRenderer.class, factory.createRenderer(entity(11, 1, 0, 0), atlas, 8).getClass());
		assertSame(SpriteRenderer.class, factory.createRenderer(entity(11, 1, 0, 0), atlas, 1).getClass());
		assertSame(SpriteRenderer.class, factory.createRenderer(entity(3, 1, 0, 0), atlas, 2).getClass());
		assertSame(ShipRenderer.class, factory.createRenderer(entity(7, 1, 0, 0), atlas, 8).getClass());
	}

	@Test
	public void placementMarksCellsClosedOnThePlayersBoard() {
		Drawable r = factory.createRenderer(entity(6, 2, 4, 5), atlas, 2);
		y batch = new y();
		r.draw(batch, 2, 1f);
		assertTrue(batch.draws.isEmpty());
		mine.cellAt(4, 5).addFlag(4);
		r.draw(batch, 2, 1f);
		assertEquals(List.of("130,200"), draws(batch, "board6"));
	}

	@Test
	public void shipAndHitMarksLandOnItsCells() {
		Ship ship = new Ship(3) {{ orientation = 2; hits = 2; }};
		ship.setPosition(2, 3);
		Drawable r = factory.createRenderer(ship, atlas, 1);
		y batch = new y();
		r.draw(batch, 1, 1f);
		// drawn up from its last row (5); only segment 1 (row 4) is hit
		assertEquals(List.of("70,200"), draws(batch, "ship3"));
		assertEquals(List.of("70,230"), draws(batch, "board0"));

		Ship across = new Ship(2) {{ hits = 1; }};
		across.setPosition(6, 0);
		batch = new y();
		factory.createRenderer(across, atlas, 1).draw(batch, 1, 1f);
		assertEquals(List.of("190,350"), draws(batch, "board0"));
		assertEquals(-90f, batch.draws.get(0).rotation, 0);
	}

	@Test
	public void hiddenShipsShowOnlyOnceDestroyed() {
		Ship ship = new Ship(2) {{ orientation = 2; hits = 1; }};
		ship.setPosition(0, 0);
		Drawable r = factory.createRenderer(ship, atlas, 1);
		r.setVisible(false);
		y batch = new y();
		r.draw(batch, 1, 1f);
		assertTrue(draws(batch, "ship2").isEmpty());
		assertEquals(1, draws(batch, "board0").size());

		Ship sunk = new Ship(2) {{ orientation = 2; hits = 3; }};
		sunk.setPosition(0, 0);
		r = factory.createRenderer(sunk, atlas, 1);
		r.setVisible(false);
		batch = new y();
		r.draw(batch, 1, 1f);
		assertEquals(List.of("10,320"), draws(batch, "ship2"));
		// the label is dimmed and, shown, it replaces the hit marks
		assertEquals(0.6f, batch.draws.get(1).alpha, 1e-6);
		assertTrue(draws(batch, "board0").isEmpty());
	}
}
