package northern.captain.update;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;
import org.junit.Test;

public class EventQueueTest {

	static ShipSprite sprite(String name, float seconds) {
		ShipStyle style = new ShipStyle();
		style.duration = seconds;
		return new ShipSprite(new x(new ag(name, 8, 8, new b(1, 1, 1, 1))), style);
	}

	@Test
	public void keepsOnlyLiveSprites() {
		EventQueue queue = new EventQueue();
		queue.add(sprite("always", 0));
		queue.add(sprite("brief", 1));
		y batch = new y();
		assertTrue(queue.drawFor(batch, 0.5f));
		assertTrue(queue.drawFor(batch, 1f));
		assertEquals(4, batch.draws.size());
		batch.draws.clear();
		assertTrue(queue.draw(batch));
		assertEquals("always", batch.draws.get(0).what);
		assertEquals(1, batch.draws.size());
		queue.clear();
		assertFalse(queue.draw(batch));
	}
}
