// Stand-in for libGDX scene2d TextureRegionDrawable (obfuscated name r): draws one texture region stretched over the rectangle.
package com.badlogic.gdx.g.a.c;

import com.badlogic.gdx.graphics.g2d.ag;
import com.badlogic.gdx.graphics.g2d.y;

public class r implements d {
	final ag region;

	public r(ag region) {
		this.region = region;
	}

	public void draw(y batch, float x, float y, float width, float height) {
		batch.a(region, x, y, width, height);
	}
}
