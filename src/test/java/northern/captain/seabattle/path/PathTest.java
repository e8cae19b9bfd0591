/*
 * Checks where WaypointPath puts an effect over time by applying it to a ParticleEffect and
 * reading x and y back.
 */
package northern.captain.seabattle.path;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import org.junit.Test;

/** An effect's path: DrawingTest shows the effects play and end in the launched app, this where they go. */
public class PathTest {
	@Test
	public void pathInterpolatesByLengthAndStopsAtItsEnd() {
		WaypointPath path = new WaypointPath(2f);
		path.addPoint(0, 0);
		path.addPoint(100, 0);
		path.addPoint(100, 100);
		ParticleEffect effect = new ParticleEffect();
		// The path is 200 long over 2 s. After 0.5 s, a quarter of the way, it is 50 along the
		// first leg. After another 1 s, 1.5 s in all, it is at 150, which is 50 up the second leg.
		// After 5 s more it stays clamped at the end.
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

	/** A path with no duration is at its end at once. */
	@Test
	public void aPathWithNoDurationStandsAtItsEnd() {
		WaypointPath path = new WaypointPath();
		path.addPoint(0, 0);
		path.addPoint(100, 0);
		ParticleEffect effect = new ParticleEffect();
		path.update(0f);
		path.apply(effect);
		assertEquals(100f, effect.x, 0);
	}
}
