// Stand-in for libGDX's ParticleEffect: emitters drawn at a position for a duration.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class ParticleEffect {
	public final Array<ParticleEmitter> emitters = new Array<>();
	public float x, y, elapsed;
	public int duration = 1000;
	public boolean running;

	public void setPosition(float px, float py) {
		x = px;
		y = py;
	}

	public void setDuration(int millis) {
		duration = millis;
	}

	public void start() {
		elapsed = 0;
		running = true;
	}

	/** Complete: not started, or its duration has passed. */
	public boolean isComplete() {
		// This is decided by time alone; libGDX's isComplete asks each emitter instead.
		return !running || elapsed * 1000 >= duration;
	}

	public void draw(Batch batch, float delta) {
		if (isComplete())
			return;
		elapsed += delta;
		for (int n = 0; n < emitters.size; n++)
			emitters.get(n).draw(batch, x, y);
	}

	public Array<ParticleEmitter> getEmitters() {
		return emitters;
	}

	public void dispose() { // dispose: drops the emitters
		emitters.clear();
	}
}
