// Stand-in for libGDX scene2d Window (obfuscated name ac): a table that takes touches itself, so taps on it do not reach what lies below; it is never laid out smaller than the size first given to it (its layout's), as libGDX sizes a window at least to its background.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.l;

public class ac extends u {
	float leastWidth = -1, leastHeight;

	public ac() {
		a(l.enabled);
	}

	@Override
	public void c(float width, float height) {
		if (leastWidth < 0) {
			leastWidth = width;
			leastHeight = height;
		}
		super.c(width, height);
	}

	@Override
	float prefWidth() {
		return Math.max(super.prefWidth(), leastWidth);
	}

	@Override
	float prefHeight() {
		return Math.max(super.prefHeight(), leastHeight);
	}
}
