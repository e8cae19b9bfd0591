// Stand-in for libGDX's ParticleEffect (obfuscated name h): emitters drawn at a position for a duration.
package com.badlogic.gdx.graphics.g2d;

public class h {
	public final com.badlogic.gdx.utils.a_2<i> emitters = new com.badlogic.gdx.utils.a_2<>();
	public float x, y, elapsed;
	public int duration = 1000;
	public boolean running;

	public void a(float px, float py) { // position
		x = px;
		y = py;
	}

	public void a(int millis) { // duration
		duration = millis;
	}

	public void a() { // start
		elapsed = 0;
		running = true;
	}

	/** Complete: not started, or its duration has passed. */
	public boolean b() {
		return !running || elapsed * 1000 >= duration;
	}

	public void a(y batch, float delta) {
		if (b())
			return;
		elapsed += delta;
		for (int n = 0; n < emitters.b; n++)
			emitters.a(n).draw(batch, x, y);
	}

	public com.badlogic.gdx.utils.a_2<i> d() {
		return emitters;
	}

	public void c() { // dispose: drops the emitters
		emitters.clear();
	}
}
