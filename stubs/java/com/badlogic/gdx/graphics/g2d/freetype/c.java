// Stand-in for libGDX's FreeTypeFontGenerator (obfuscated name c): makes fixed-width fonts.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.g2d.a_2;

public final class c {
	public final String file;

	public c(String file) {
		this.file = file;
	}

	/** Font size for a skin key; the stand-in knows none per key and gives one size. */
	public static Integer b(String key) {
		return 24;
	}

	public a_2 a(int size, String chars) {
		return new a_2(size, chars);
	}
}
