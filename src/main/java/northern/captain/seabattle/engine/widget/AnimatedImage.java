package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.graphics.g2d.y;

/**
 * An image running through frames, rate seconds each, over and over; before it has frames it
 * shows its own drawable.
 */
public class AnimatedImage extends e {
	protected d[] frames;
	protected float rate;
	protected float time;

	public AnimatedImage(d drawable) {
		super(drawable);
	}

	public void setFrames(d[] frames, float rate) {
		this.frames = frames;
		this.rate = rate;
		this.time = 0;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		time += delta;
	}

	@Override
	public void a(y batch, float parentAlpha) {
		if (frames == null) {
			super.a(batch, parentAlpha);
		} else {
			frames[(int) (time / rate) % frames.length].draw(batch, j(), k(), l(), m());
		}
	}
}
