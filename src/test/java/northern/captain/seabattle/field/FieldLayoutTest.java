package northern.captain.seabattle.field;

import static org.junit.Assert.*;

import northern.captain.seabattle.engine.skin.SkinCacheTest;
import northern.captain.seabattle.game.GameEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colour file's fieldsz: origin 10,80, grid 300x300 on a screen 320 pixels wide. */
@RunWith(RobolectricTestRunner.class)
public class FieldLayoutTest {
	FieldLayout layout;

	@Before
	public void setUp() {
		SkinCacheTest.loadSkin();
		layout = new FieldLayout(GameEngine.engine);
	}

	@Test
	public void loadsSizes() {
		assertEquals(1, layout.needScale);
		assertEquals(10, layout.originX);
		assertEquals(380, layout.endY);
	}

	@Test
	public void containsOnlyTheGrid() {
		assertTrue(layout.contains(10, 80));
		assertTrue(layout.contains(309, 379));
		assertFalse(layout.contains(310, 100));
		assertFalse(layout.contains(100, 79));
	}

	@Test
	public void pixelsToCells() {
		assertEquals(5, layout.toCol(160));
		assertEquals(9, layout.toRow(80));
		assertEquals(0, layout.toRow(379));
		assertEquals(3, layout.toCol(layout.toPixelX(3)));
		assertEquals(2, layout.toRow(layout.toPixelY(2)));
		assertEquals(100, layout.toPixelX(3));
	}

	@Test
	public void edgesClamped() {
		assertEquals(0, layout.toCol(-50));
		assertEquals(9, layout.toCol(1000));
		assertEquals(9, layout.toRow(0));
		assertEquals(0, layout.toRow(1000));
	}
}
