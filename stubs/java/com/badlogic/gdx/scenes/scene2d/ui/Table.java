// Stand-in for libGDX scene2d Table: add(actor) adds a cell, row() starts a row; rows are laid out top-down, cells left to right.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
	final List<List<Cell>> rows = new ArrayList<>();
	final Cell defaults = new Cell(null);
	Cell rowDefaults = new Cell(null);
	Drawable background;
	boolean fillParent, transform, dirty = true;
	int align = Cell.center;

	public Table() {
		setTouchable(Touchable.childrenOnly);
		rows.add(new ArrayList<Cell>());
	}

	public Cell add(Actor actor) {
		Cell cell = new Cell(actor);
		cell.merge(defaults);
		cell.merge(rowDefaults);
		rows.get(rows.size() - 1).add(cell);
		if (actor != null) addActor(actor);
		dirty = true;
		return cell;
	}

	/** The actor's cell goes with it, so it takes no room. */
	@Override
	public boolean removeActor(Actor actor) {
		// libGDX instead keeps the cell and sets its actor to null, so the cell stays in its row.
		for (List<Cell> row : rows) row.removeIf(cell -> cell.actor == actor);
		dirty = true;
		return super.removeActor(actor);
	}

	public Cell getCell(Actor actor) {
		for (List<Cell> row : rows)
			for (Cell cell : row)
				if (cell.actor == actor) return cell;
		return null;
	}

	/** Later cells go into a new row; the returned cell holds that row's defaults. */
	public Cell row() {
		if (!rows.get(rows.size() - 1).isEmpty()) rows.add(new ArrayList<Cell>());
		return rowDefaults = new Cell(null);
	}

	/** defaults for every cell added later */
	public Cell defaults() {
		return defaults;
	}

	/** The rows keep to the table's top. */
	public Table top() {
		align = (align | Cell.top) & ~Cell.bottom;
		return this;
	}

	/** A table filling its parent, on a plain group, takes the group's size. */
	public void setFillParent(boolean fillParent) {
		this.fillParent = fillParent;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setTransform(boolean transform) {
		// Only stored: this stub never draws through a transform, as libGDX does to apply the
		// table's rotation and scale to its children.
		this.transform = transform;
	}

	/** Sizes to the parent when filling it (or to its content when unsized), then lays out. */
	public void validate() {
		// libGDX fills any parent, a table as well, and its validate never sizes an unfilled table
		// to its content.
		if (fillParent && parent != null && !(parent instanceof Table)) setSize(parent.getWidth(), parent.getHeight());
		else if (getWidth() == 0 && getHeight() == 0) setSize(prefWidth(), prefHeight());
		layout();
	}

	/** Sizes to the content, then lays out. */
	public Table pack() {
		setSize(prefWidth(), prefHeight());
		layout();
		return this;
	}

	/** Drops every cell and child. */
	public void clear() {
		for (Actor child : new ArrayList<>(getChildren())) removeActor(child);
		rows.clear();
		rows.add(new ArrayList<Cell>());
		rowDefaults = new Cell(null);
		dirty = true;
	}

	public void invalidate() {
		dirty = true;
	}

	public void invalidateHierarchy() {
		for (Actor a = this; a instanceof Table; a = ((Table) a).parent) ((Table) a).dirty = true;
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

	public void layout() {
		dirty = false;
		int expandRows = 0;
		for (List<Cell> row : rows)
			if (expandsY(row)) expandRows++;
		float extraH = Math.max(0, getHeight() - prefHeight());
		float top = expandRows > 0 || (align & Cell.top) != 0 ? getHeight() : (align & Cell.bottom) != 0 ? getHeight() - extraH : getHeight() - extraH / 2;
		for (List<Cell> row : rows) {
			float rh = rowHeight(row) + (expandsY(row) ? extraH / expandRows : 0), rw = 0;
			int expandCells = 0;
			for (Cell cell : row) {
				rw += cell.outerWidth();
				if (cell.expandX) expandCells++;
			}
			float extraW = Math.max(0, getWidth() - rw);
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
	public void draw(Batch batch, float parentAlpha) {
		if (dirty) validate();
		// Drawn untinted here; libGDX first sets the batch colour from the table's colour and
		// parentAlpha.
		if (background != null) background.draw(batch, getX(), getY(), getWidth(), getHeight());
		super.draw(batch, parentAlpha);
	}
}
