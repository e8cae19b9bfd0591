// Stand-in for libGDX scene2d Drawable: something drawn into a rectangle through the batch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Only draw here; libGDX's Drawable also gives padding and minimum sizes.
 */
public interface Drawable {
	void draw(Batch batch, float x, float y, float width, float height);
}
