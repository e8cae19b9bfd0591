package northern.captain.seabattle;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.y;
import java.util.Arrays;
import northern.captain.seabattle.engine.skin.SkinCacheTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShipRendererTest {

	@Test
	public void columnCutsItsLabelAndScoresZeroWithoutCounter() {
		SkinCacheTest.loadSkin();
		GameView view = new GameView();
		int[] cells = new int[10];
		Arrays.fill(cells, 5);
		cells[9] = 0;
		SpriteBatch batch = new SpriteBatch();
		new ShipRenderer(view, cells, 0, 1, 40, "Naval Clash Mini Deluxe", null).draw(batch, 1f);
		y.Draw label = batch.draws.stream().filter(d -> d.what.startsWith("Naval")).findFirst().get();
		assertEquals("Naval Clash Mini", label.what);
		assertEquals(40f, label.x, 0);
		assertEquals(view.labelOffsetY, label.y, 0);
		// the score sits one cell right of the marks, on row band 4
		y.Draw score = batch.draws.stream().filter(d -> d.what.equals("0")).findFirst().get();
		assertEquals(9f, score.x, 0);
		assertEquals(35f, score.y, 0);
		// the marker stands on the empty cell (row 9, the bottom band), one cell right of the column
		assertTrue(batch.draws.stream().anyMatch(d -> d.what.equals("marker") && d.x == 7 && d.y == 0));
	}
}
