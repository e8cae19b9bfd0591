// Stand-in for libGDX scene2d Table (obfuscated name u): e(actor) adds a cell, J() starts a row; rows are laid out top-down, cells left to right.
package com.badlogic.gdx.g.a.b;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.y;

import java.util.ArrayList;
import java.util.List;

public class u extends com.badlogic.gdx.g.a.e {
	final List<List<Cell>> rows = new ArrayList<>();
	final Cell defaults = new Cell(null);
	Cell rowDefaults = new Cell(null);
	d background;
	boolean fillParent, transform, dirty = true;
	int align = Cell.center;

	public u() {
		a(l.childrenOnly);
		rows.add(new ArrayList<Cell>());
	}

	/** add */
	public Cell e(b_2 actor) {
		Cell cell = new Cell(actor);
		cell.merge(defaults);
		cell.merge(rowDefaults);
		rows.get(rows.size() - 1).add(cell);
		if (actor != null) addActor(actor);
		dirty = true;
		return cell;
	}

	/** removeActor: the actor's cell goes with it, so it takes no room. */
	@Override
	public boolean removeActor(b_2 actor) {
		for (List<Cell> row : rows) row.removeIf(cell -> cell.actor == actor);
		dirty = true;
		return super.removeActor(actor);
	}

	/** getCell */
	public Cell f(b_2 actor) {
		for (List<Cell> row : rows)
			for (Cell cell : row)
				if (cell.actor == actor) return cell;
		return null;
	}

	/** row: later cells go into a new row; the returned cell holds that row's defaults. */
	public Cell J() {
		if (!rows.get(rows.size() - 1).isEmpty()) rows.add(new ArrayList<Cell>());
		return rowDefaults = new Cell(null);
	}

	/** defaults for every cell added later */
	public Cell K() {
		return defaults;
	}

	/** top: the rows keep to the table's top. */
	public u N() {
		align = (align | Cell.top) & ~Cell.bottom;
		return this;
	}

	/** setFillParent(true): a table on a plain group takes the group's size. */
	public void T() {
		fillParent = true;
	}

	/** setBackground */
	public void a(d background) {
		this.background = background;
	}

	/** setTransform */
	public void c(boolean transform) {
		this.transform = transform;
	}

	/** validate: sizes to the parent when filling it (or to its content when unsized), then lays out. */
	public void S() {
		if (fillParent && parent != null && !(parent instanceof u)) c(parent.l(), parent.m());
		else if (l() == 0 && m() == 0) c(prefWidth(), prefHeight());
		layout();
	}

	/** pack: sizes to the content, then lays out. */
	public u U() {
		c(prefWidth(), prefHeight());
		layout();
		return this;
	}

	/** clear: drops every cell and child. */
	public void d() {
		for (b_2 child : new ArrayList<>(getChildren())) removeActor(child);
		rows.clear();
		rows.add(new ArrayList<Cell>());
		rowDefaults = new Cell(null);
		dirty = true;
	}

	/** layout */
	public void M() {
		layout();
	}

	/** invalidate */
	public void E() {
		dirty = true;
	}

	/** invalidateHierarchy */
	public void V() {
		for (b_2 a = this; a instanceof u; a = ((u) a).parent) ((u) a).dirty = true;
	}

	float prefWidth() {
		float w = 0;
		for (List<Cell> row : rows) {
			float rw = 0;
			for (Cell cell : row) rw += cell.outerWidth();
			w = Math.max(w, rw);
		}
		return w;
	}

	float prefHeight() {
		float h = 0;
		for (List<Cell> row : rows) h += rowHeight(row);
		return h;
	}

	private static float rowHeight(List<Cell> row) {
		float h = 0;
		for (Cell cell : row) h = Math.max(h, cell.outerHeight());
		return h;
	}

	private static boolean expandsY(List<Cell> row) {
		for (Cell cell : row)
			if (cell.expandY) return true;
		return false;
	}

	void layout() {
		dirty = false;
		int expandRows = 0;
		for (List<Cell> row : rows)
			if (expandsY(row)) expandRows++;
		float extraH = Math.max(0, m() - prefHeight());
		float top = expandRows > 0 || (align & Cell.top) != 0 ? m() : (align & Cell.bottom) != 0 ? m() - extraH : m() - extraH / 2;
		for (List<Cell> row : rows) {
			float rh = rowHeight(row) + (expandsY(row) ? extraH / expandRows : 0), rw = 0;
			int expandCells = 0;
			for (Cell cell : row) {
				rw += cell.outerWidth();
				if (cell.expandX) expandCells++;
			}
			float extraW = Math.max(0, l() - rw);
			float x = expandCells > 0 || (align & Cell.left) != 0 ? 0 : (align & Cell.right) != 0 ? extraW : extraW / 2;
			for (Cell cell : row) {
				float cw = cell.outerWidth() + (cell.expandX ? extraW / expandCells : 0);
				cell.place(x, top - rh, cw, rh);
				x += cw;
			}
			top -= rh;
		}
	}

	/** Lays out if needed, draws the background over the bounds, then the children. */
	@Override
	public void a(y batch, float parentAlpha) {
		if (dirty) S();
		if (background != null) background.draw(batch, j(), k(), l(), m());
		super.a(batch, parentAlpha);
	}
}
