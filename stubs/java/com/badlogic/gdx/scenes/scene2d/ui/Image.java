// Stand-in for libGDX scene2d Image: an actor drawing its drawable over its bounds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
	Drawable drawable;
	Scaling scaling = Scaling.stretch;

	public Image(Drawable drawable) {
		this.drawable = drawable;
	}

	/** Drawing stretches over the bounds. */
	public void setScaling(Scaling scaling) {
		this.scaling = scaling;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Colour and parentAlpha are not applied here, unlike libGDX's Image, which tints the
		// drawable by them.
		if (drawable != null) drawable.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
}
