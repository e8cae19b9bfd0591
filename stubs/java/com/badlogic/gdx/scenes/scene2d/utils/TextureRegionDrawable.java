// Stand-in for libGDX scene2d TextureRegionDrawable: draws one texture region stretched over the rectangle.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public class TextureRegionDrawable implements Drawable {
	final TextureRegion region;

	public TextureRegionDrawable(TextureRegion region) {
		// libGDX also takes the region's size as the drawable's minimum size.
		this.region = region;
	}

	public void draw(Batch batch, float x, float y, float width, float height) {
		batch.draw(region, x, y, width, height);
	}
}
