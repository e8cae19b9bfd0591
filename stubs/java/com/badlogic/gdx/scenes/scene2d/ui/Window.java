// Stand-in for libGDX scene2d Window: a table that takes touches itself, so taps on it do not reach what lies below; it is never laid out smaller than the size first given to it (its layout's), as libGDX sizes a window at least to its background.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Window extends Table {
	float leastWidth = -1, leastHeight;

	/**
	 * No title or style here; libGDX's Window is always built with a title and a style or skin.
	 */
	public Window() {
		setTouchable(Touchable.enabled);
	}

	@Override
	public void setSize(float width, float height) {
		if (leastWidth < 0) {
			leastWidth = width;
			leastHeight = height;
		}
		super.setSize(width, height);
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
