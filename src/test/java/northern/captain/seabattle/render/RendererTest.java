/*
 * Draws a hidden two-cell ship into a recording Batch and checks which sprites land where as the
 * hit bits change.
 */
package northern.captain.seabattle.render;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.List;
import java.util.stream.Collectors;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.model.Ship;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.mini2.App;
import northern.captain.seabattle.view.Atlas;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ship's drawing on the launched app's skin: cells of 30 pixels from (10, 80), row 0 on top, so cell (c, r) is at 10 + 30c, 350 - 30r. */
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
	@After
	public void tearDown() throws InterruptedException {
		App.exit();
	}

	/** Where the hidden two standing down from (0, 0), its cells hit as the bits of hit, draws what. */
	static List<String> draws(int hit, String what) {
		// The initializer block sets orientation 2 and the hits mask: 1 hits only the first cell,
		// 3 hits both.
		Ship ship = new Ship(2) {{ orientation = 2; hits = hit; }};
		ship.setPosition(0, 0);
		Drawable renderer = DefaultDrawableFactory.getInstance().createRenderer(ship, new Atlas(GameEngine.engine, SkinCache.instance.getAtlas()), 1);
		renderer.setVisible(false);
		Batch batch = new Batch();
		renderer.draw(batch, 1, 1f);
		// Keeps only the draws named what, as "x,y" with the coordinates truncated.
		return batch.draws.stream().filter(d -> d.what.equals(what)).map(d -> (int) d.x + "," + (int) d.y).collect(Collectors.toList());
	}

	/** A hidden ship shows only its hit marks until it sinks; then it shows without them. */
	@Test
	public void hiddenShipsShowOnlyOnceDestroyed() {
		App.launch();
		assertEquals(List.of(), draws(1, "ship2"));
		assertEquals(1, draws(1, "board0").size());
		// Once both cells are hit, ship2 is drawn once at (10, 320), the lower cell: 350 - 30*1 =
		// 320.
		assertEquals(List.of("10,320"), draws(3, "ship2"));
		assertEquals(List.of(), draws(3, "board0"));
	}
}
