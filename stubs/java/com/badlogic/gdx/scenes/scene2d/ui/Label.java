// Stand-in for libGDX scene2d Label: keeps its text, alignment and wrap flag; draws the text with its font; its preferred size is its text's.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;

public class Label extends Actor {
	final StringBuilder text = new StringBuilder();
	final BitmapFont font;
	int alignment = Cell.left;
	boolean wrap;

	public Label(CharSequence text, BitmapFont font) {
		this.font = font;
		setText(text);
	}

	public void setText(CharSequence text) {
		this.text.setLength(0);
		this.text.append(text);
	}

	public CharSequence getText() {
		return text;
	}

	/** setAlignment, bits as in libGDX Align */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public void setWrap(boolean wrap) {
		// Only stored: this stub never wraps, while a wrapped libGDX label breaks its text at the
		// label's width.
		this.wrap = wrap;
	}

	/** getPrefWidth: the font's width of the text; a label that has a width (its layout's, or the one a table gave it) keeps it. */
	float prefWidth() {
		return getWidth() > 0 || font == null ? getWidth() : font.width(text);
	}

	/** getPrefHeight: the font's line height; a label that has a height keeps it. */
	float prefHeight() {
		return getHeight() > 0 || font == null ? getHeight() : font.height();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (font == null) return;
		float extra = getWidth() - font.width(text);
		font.draw(batch, text, getX() + ((alignment & Cell.right) != 0 ? extra : (alignment & Cell.left) != 0 ? 0 : extra / 2), getY());
	}
}
