// Stand-in for libGDX scene2d Cell: an actor's place in a table row (sizes, pads, expand, fill, align); every setter returns the cell.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.b_2;

public final class Cell {
	static final int center = 1, top = 2, bottom = 4, left = 8, right = 16;
	final b_2 actor;
	float minWidth, minHeight, maxWidth, maxHeight, space, padTop, padLeft, padBottom, padRight;
	boolean expandX, expandY, fillX, fillY, uniform;
	int align;
	Integer colspan;

	Cell(b_2 actor) {
		this.actor = actor;
	}

	/** Takes over what a defaults cell sets. */
	void merge(Cell o) {
		minWidth = Math.max(minWidth, o.minWidth);
		minHeight = Math.max(minHeight, o.minHeight);
		if (o.maxWidth > 0) maxWidth = o.maxWidth;
		if (o.maxHeight > 0) maxHeight = o.maxHeight;
		if (o.space != 0) space = o.space;
		if (o.padTop != 0) padTop = o.padTop;
		if (o.padLeft != 0) padLeft = o.padLeft;
		if (o.padBottom != 0) padBottom = o.padBottom;
		if (o.padRight != 0) padRight = o.padRight;
		expandX |= o.expandX;
		expandY |= o.expandY;
		fillX |= o.fillX;
		fillY |= o.fillY;
		uniform |= o.uniform;
		if (o.align != 0) align = o.align;
		if (o.colspan != null) colspan = o.colspan;
	}

	float prefWidth() {
		float w = Math.max(minWidth, actor == null ? 0 : actor instanceof u ? ((u) actor).prefWidth() : actor instanceof f ? ((f) actor).prefWidth() : actor.l());
		return maxWidth > 0 ? Math.min(w, maxWidth) : w;
	}

	float prefHeight() {
		float h = Math.max(minHeight, actor == null ? 0 : actor instanceof u ? ((u) actor).prefHeight() : actor instanceof f ? ((f) actor).prefHeight() : actor.m());
		return maxHeight > 0 ? Math.min(h, maxHeight) : h;
	}

	float outerWidth() {
		return prefWidth() + padLeft + padRight + 2 * space;
	}

	float outerHeight() {
		return prefHeight() + padTop + padBottom + 2 * space;
	}

	/** Sizes and places the actor inside the cell's area (x, y, w, h). */
	void place(float x, float y, float w, float h) {
		if (actor == null) return;
		float innerW = w - padLeft - padRight - 2 * space, innerH = h - padTop - padBottom - 2 * space;
		float aw = fillX ? innerW : Math.min(prefWidth(), innerW), ah = fillY ? innerH : Math.min(prefHeight(), innerH);
		float ax = (align & left) != 0 ? x + space + padLeft : (align & right) != 0 ? x + w - space - padRight - aw : x + space + padLeft + (innerW - aw) / 2;
		float ay = (align & bottom) != 0 ? y + space + padBottom : (align & top) != 0 ? y + h - space - padTop - ah : y + space + padBottom + (innerH - ah) / 2;
		actor.a(ax, ay);
		actor.c(aw, ah);
		if (actor instanceof u) ((u) actor).layout();
	}

	/** minWidth */
	public Cell a(float v) {
		minWidth = v;
		return this;
	}

	/** minHeight */
	public Cell b(float v) {
		minHeight = v;
		return this;
	}

	/** maxWidth */
	public Cell c(float v) {
		maxWidth = v;
		return this;
	}

	/** maxHeight */
	public Cell d(float v) {
		maxHeight = v;
		return this;
	}

	/** space around the cell */
	public Cell g(float v) {
		space = v;
		return this;
	}

	/** padTop */
	public Cell h(float v) {
		padTop = v;
		return this;
	}

	/** padLeft */
	public Cell i(float v) {
		padLeft = v;
		return this;
	}

	/** padBottom */
	public Cell j(float v) {
		padBottom = v;
		return this;
	}

	/** padRight */
	public Cell k(float v) {
		padRight = v;
		return this;
	}

	/** align, bits as in libGDX Align */
	public Cell a(Integer v) {
		align = v;
		return this;
	}

	public Cell b(Integer colspan) {
		this.colspan = colspan;
		return this;
	}

	/** fill */
	public Cell b() {
		fillX = fillY = true;
		return this;
	}

	/** fillX */
	public Cell c() {
		fillX = true;
		return this;
	}

	/** center */
	public Cell e() {
		align = center;
		return this;
	}

	/** top */
	public Cell f() {
		align = (align | top) & ~bottom;
		return this;
	}

	/** left */
	public Cell g() {
		align = (align | left) & ~right;
		return this;
	}

	/** bottom */
	public Cell h() {
		align = (align | bottom) & ~top;
		return this;
	}

	/** right */
	public Cell i() {
		align = (align | right) & ~left;
		return this;
	}

	/** expand */
	public Cell j() {
		expandX = expandY = true;
		return this;
	}

	/** expandX */
	public Cell k() {
		expandX = true;
		return this;
	}

	/** expandY */
	public Cell l() {
		expandY = true;
		return this;
	}

	/** uniform */
	public Cell n() {
		uniform = true;
		return this;
	}
}
