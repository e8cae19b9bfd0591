// Stand-in for libGDX's BitmapFont: every character is size/2 wide and size high, at the font's scale; the plain font is 15 pixels.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public final int size;
	public boolean disposed;
	final TextureRegion page;
	public Color color = new Color(1, 1, 1, 1);
	public float scale = 1;

	public BitmapFont() {
		this(15, "");
	}

	public BitmapFont(int size, String chars) {
		this.size = size;
		int side = size * (int) Math.ceil(Math.sqrt(Math.max(1, chars.length())));
		page = new TextureRegion("font", side, side, new Color(1, 1, 1, 1));
	}

	/** The glyph page. */
	public TextureRegion getRegion() {
		return page;
	}

	public void dispose() {
		// This only sets a flag; libGDX's dispose frees the font's textures.
		disposed = true;
	}

	public void setColor(Color c) {
		color = new Color(c.r, c.g, c.b, c.a);
	}

	public void setScale(float s) {
		scale = s;
	}

	public float width(CharSequence text) {
		return text.length() * size / 2f * scale;
	}

	public float height() {
		return size * scale;
	}

	/** The size of the text at the font's scale. */
	public TextBounds getBounds(CharSequence text) {
		// This makes a new TextBounds on each call; libGDX's getBounds reuses one instance that
		// the next call overwrites.
		TextBounds bounds = new TextBounds();
		bounds.width = width(text);
		bounds.height = height();
		return bounds;
	}

	public static class TextBounds {
		public float width, height;
	}

	/** Records the text at (x, y), sized by the scale, with the colour's alpha. */
	public void draw(Batch batch, CharSequence text, float x, float y) {
		batch.draw(text.toString(), x, y, width(text), height(), 0, color.a);
	}
}
