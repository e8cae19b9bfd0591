// Stand-in for libGDX's FreeTypeFontGenerator: makes fixed-width fonts.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class FreeTypeFontGenerator {
	public final String file;

	public FreeTypeFontGenerator(String file) {
		this.file = file;
	}

	/** Font size for a skin key; the stand-in knows none per key and gives one size. */
	public static Integer fontSize(String key) {
		return 24;
	}

	public BitmapFont generateFont(int size, String chars) {
		// The font file is never read here.
		return new BitmapFont(size, chars);
	}
}
