// Stand-in for libGDX's Batch: records each draw instead of rendering.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class Batch {
	public final List<Draw> draws = new ArrayList<>();
	/** Translation of the current transform, added to every draw. */
	protected float tx, ty;

	/** A new frame; the draws kept are this frame's. */
	public void begin() {
		// This clears the record; no end() is needed between frames here, unlike libGDX, whose
		// begin throws unless end was called.
		draws.clear();
	}

	public void draw(String what, float px, float py, float w, float h, float rotation, float alpha) {
		draws.add(new Draw(what, px + tx, py + ty, w, h, rotation, alpha));
	}

	/** Draws a region stretched over the box. */
	public void draw(TextureRegion region, float px, float py, float w, float h) {
		draw(region.name, px, py, w, h, 0, 1);
	}

	public static final class Draw {
		public final String what;
		public final float x, y, w, h, rotation, alpha;

		Draw(String what, float x, float y, float w, float h, float rotation, float alpha) {
			this.what = what;
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			this.rotation = rotation;
			this.alpha = alpha;
		}

		@Override
		public String toString() {
			return what + " at " + x + "," + y + " size " + w + "x" + h;
		}
	}
}
