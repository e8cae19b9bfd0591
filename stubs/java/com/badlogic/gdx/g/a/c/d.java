// Stand-in for libGDX scene2d Drawable (obfuscated name d): something drawn into a rectangle through the batch.
package com.badlogic.gdx.g.a.c;

import com.badlogic.gdx.graphics.g2d.y;

public interface d {
	void draw(y batch, float x, float y, float width, float height);
}
