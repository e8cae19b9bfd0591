// Stand-in for libGDX scene2d Cell: an actor's place in a table row (sizes, pads, expand, fill, align); every setter returns the cell.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Cell {
	static final int center = 1, top = 2, bottom = 4, left = 8, right = 16;
	final Actor actor;
	float minWidth, minHeight, maxWidth, maxHeight, space, padTop, padLeft, padBottom, padRight;
	boolean expandX, expandY, fillX, fillY, uniform;
	int align;
	Integer colspan;

	Cell(Actor actor) {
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
		// Only Table and Label report a preferred width here; any other actor counts at its
		// current width, where libGDX asks each layout widget for its own.
		float w = Math.max(minWidth, actor == null ? 0 : actor instanceof Table ? ((Table) actor).prefWidth() : actor instanceof Label ? ((Label) actor).prefWidth() : actor.getWidth());
		return maxWidth > 0 ? Math.min(w, maxWidth) : w;
	}

	float prefHeight() {
		float h = Math.max(minHeight, actor == null ? 0 : actor instanceof Table ? ((Table) actor).prefHeight() : actor instanceof Label ? ((Label) actor).prefHeight() : actor.getHeight());
		return maxHeight > 0 ? Math.min(h, maxHeight) : h;
	}

	float outerWidth() {
		// Space counts on both sides of every cell here; libGDX's space only separates
		// neighbouring cells and is never added at the table's edges.
		return prefWidth() + padLeft + padRight + 2 * space;
	}

	float outerHeight() {
		return prefHeight() + padTop + padBottom + 2 * space;
	}

	/** Sizes and places the actor inside the cell's area (x, y, w, h). */
	void place(float x, float y, float w, float h) {
		if (actor == null) return;
		float innerW = w - padLeft - padRight - 2 * space, innerH = h - padTop - padBottom - 2 * space;
		// Fill is all or nothing here; libGDX's fill takes a fraction of the cell.
		float aw = fillX ? innerW : Math.min(prefWidth(), innerW), ah = fillY ? innerH : Math.min(prefHeight(), innerH);
		float ax = (align & left) != 0 ? x + space + padLeft : (align & right) != 0 ? x + w - space - padRight - aw : x + space + padLeft + (innerW - aw) / 2;
		float ay = (align & bottom) != 0 ? y + space + padBottom : (align & top) != 0 ? y + h - space - padTop - ah : y + space + padBottom + (innerH - ah) / 2;
		actor.setPosition(ax, ay);
		actor.setSize(aw, ah);
		if (actor instanceof Table) ((Table) actor).layout();
	}

	public Cell minWidth(float v) {
		minWidth = v;
		return this;
	}

	public Cell minHeight(float v) {
		minHeight = v;
		return this;
	}

	public Cell maxWidth(float v) {
		maxWidth = v;
		return this;
	}

	public Cell maxHeight(float v) {
		maxHeight = v;
		return this;
	}

	/** space around the cell */
	public Cell space(float v) {
		space = v;
		return this;
	}

	public Cell padTop(float v) {
		padTop = v;
		return this;
	}

	public Cell padLeft(float v) {
		padLeft = v;
		return this;
	}

	public Cell padBottom(float v) {
		padBottom = v;
		return this;
	}

	public Cell padRight(float v) {
		padRight = v;
		return this;
	}

	/** align, bits as in libGDX Align */
	public Cell align(int v) {
		align = v;
		return this;
	}

	public Cell colspan(int colspan) {
		this.colspan = colspan;
		return this;
	}

	public Cell fill() {
		fillX = fillY = true;
		return this;
	}

	public Cell fillX() {
		fillX = true;
		return this;
	}

	public Cell center() {
		align = center;
		return this;
	}

	public Cell top() {
		align = (align | top) & ~bottom;
		return this;
	}

	public Cell left() {
		align = (align | left) & ~right;
		return this;
	}

	public Cell bottom() {
		align = (align | bottom) & ~top;
		return this;
	}

	public Cell right() {
		align = (align | right) & ~left;
		return this;
	}

	public Cell expand() {
		expandX = expandY = true;
		return this;
	}

	public Cell expandX() {
		expandX = true;
		return this;
	}

	public Cell expandY() {
		expandY = true;
		return this;
	}

	public Cell uniform() {
		uniform = true;
		return this;
	}
}
