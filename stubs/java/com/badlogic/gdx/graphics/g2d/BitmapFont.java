// Stand-in for libGDX's BitmapFont under its plain name: the built-in 15-pixel font, every character 7.5 wide.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public Color color = new Color(1, 1, 1, 1);
	public float scale = 1;

	public void setColor(Color c) {
		color = new Color(c.r, c.g, c.b, c.alpha);
	}

	public void setScale(float s) {
		scale = s;
	}

	/** The size of the text at the font's scale. */
	public TextBounds getBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		bounds.width = text.length() * 7.5f * scale;
		bounds.height = 15 * scale;
		return bounds;
	}

	public static class TextBounds {
		public float width, height;
	}

	/** Records the text at (x, y), sized by the scale, with the colour's alpha. */
	public void draw(y batch, CharSequence text, float x, float y) {
		batch.draw(text.toString(), x, y, text.length() * 7.5f * scale, 15 * scale, 0, color.alpha);
	}
}
