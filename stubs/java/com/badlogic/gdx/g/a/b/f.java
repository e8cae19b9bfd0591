// Stand-in for libGDX scene2d Label (obfuscated name f): keeps its text, alignment and wrap flag; draws the text with its font; its preferred size is its text's.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.y;

public class f extends b_2 {
	final StringBuilder text = new StringBuilder();
	final a_2 font;
	int alignment = Cell.left;
	boolean wrap;

	public f(CharSequence text, a_2 font) {
		this.font = font;
		a(text);
	}

	/** setText */
	public void a(CharSequence text) {
		this.text.setLength(0);
		this.text.append(text);
	}

	public CharSequence getText() {
		return text;
	}

	/** setAlignment, bits as in libGDX Align */
	public void a(int alignment) {
		this.alignment = alignment;
	}

	/** setWrap(true) */
	public void g_() {
		wrap = true;
	}

	/** getPrefWidth: the font's width of the text; a label that has a width (its layout's, or the one a table gave it) keeps it. */
	float prefWidth() {
		return l() > 0 || font == null ? l() : font.width(text);
	}

	/** getPrefHeight: the font's line height; a label that has a height keeps it. */
	float prefHeight() {
		return m() > 0 || font == null ? m() : font.height();
	}

	@Override
	public void a(y batch, float parentAlpha) {
		if (font == null) return;
		float extra = l() - font.width(text);
		font.draw(batch, text, j() + ((alignment & Cell.right) != 0 ? extra : (alignment & Cell.left) != 0 ? 0 : extra / 2), k());
	}
}
