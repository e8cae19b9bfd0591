package northern.captain.seabattle.path;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.h;
import northern.captain.seabattle.game.GameEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathTest {

	static WaypointPath corner() {
		WaypointPath path = new WaypointPath(2f);
		path.addPoint(0, 0);
		path.addPoint(100, 0);
		path.addPoint(100, 100);
		return path;
	}

	@Test
	public void pathInterpolatesByLengthAndStopsAtItsEnd() {
		WaypointPath path = corner();
		h effect = new h();
		path.update(0.5f);
		path.apply(effect);
		assertEquals(50f, effect.x, 0);
		assertEquals(0f, effect.y, 0);
		path.update(1f);
		path.apply(effect);
		assertEquals(100f, effect.x, 0);
		assertEquals(50f, effect.y, 0);
		path.update(5f);
		path.apply(effect);
		assertEquals(100f, effect.y, 0);
		assertEquals(2000, path.getDuration());
	}

	@Test
	public void actionPlaysInTheEnginesTrackerUntilTheEffectEnds() {
		GameEngine engine = new GameEngine();
		h effect = new h();
		PathAction action = new PathAction(effect);
		action.setPath(corner());
		action.start();
		assertTrue(engine.pathTracker.getChildren().contains(action));
		assertTrue(effect.running);
		assertEquals(2000, effect.duration);
		engine.pathTracker.a(1f);
		assertEquals(100f, effect.x, 0);
		effect.elapsed = 2f;
		engine.pathTracker.a(0.1f);
		assertFalse(engine.pathTracker.getChildren().contains(action));
		// started again from the top
		action.start();
		assertTrue(engine.pathTracker.getChildren().contains(action));
		assertEquals(0f, effect.elapsed, 0);
	}
}
