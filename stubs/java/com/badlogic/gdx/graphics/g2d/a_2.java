// Stand-in for libGDX's BitmapFont (obfuscated name a_2): every character is size/2 wide and size high.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;

public final class a_2 {
	public final int size;
	public boolean disposed;
	final ag page;

	public a_2(int size, String chars) {
		this.size = size;
		int side = size * (int) Math.ceil(Math.sqrt(Math.max(1, chars.length())));
		page = new ag("font", side, side, new b(1, 1, 1, 1));
	}

	/** The glyph page. */
	public ag d() {
		return page;
	}

	public void c() { // dispose
		disposed = true;
	}

	public float width(CharSequence text) {
		return text.length() * size / 2f;
	}

	public float height() {
		return size;
	}

	public void draw(y batch, CharSequence text, float x, float y) {
		batch.draw(text.toString(), x, y, width(text), height(), 0, 1);
	}
}
