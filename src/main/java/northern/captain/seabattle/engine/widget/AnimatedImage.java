/*
 * An Image that, once it has frames, draws the frame chosen by elapsed time in place of its
 * drawable. act adds up the time and draw picks the frame from it.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * An image running through frames, rate seconds each, over and over; before it has frames it
 * shows its own drawable.
 */
public class AnimatedImage extends Image {
	protected Drawable[] frames;
	protected float rate;
	protected float time;

	public AnimatedImage(Drawable drawable) {
		super(drawable);
	}

	public void setFrames(Drawable[] frames, float rate) {
		this.frames = frames;
		this.rate = rate;
		// Setting time back to 0 makes a new frame set start at its first frame.
		this.time = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (frames == null) {
			super.draw(batch, parentAlpha);
		} else {
			// The frame is elapsed time over rate, wrapped by the frame count. With rate 0.1 and
			// time 0.35, (int) 3.5 is 3, so frame 3 of 4 is drawn; at 0.45 it wraps to frame 0.
			frames[(int) (time / rate) % frames.length].draw(batch, getX(), getY(), getWidth(), getHeight());
		}
	}
}
