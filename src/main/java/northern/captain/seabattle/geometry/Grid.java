/*
 * Builds on Atlas, whose cellWidth and cellHeight here mean the size of the whole grid, and splits
 * that into gridCols by gridRows cells. The bounds copy the base's origin and end points.
 * Conversions between pixels and cells go straight to the base class, and mini swaps the size data
 * the base reads for a smaller board.
 */
package northern.captain.seabattle.geometry;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.view.Atlas;
import northern.captain.seabattle.view.ScreenEngine;

/**
 * The setup screen's grid: the skin's field with the skin's pictures. Here cellWidth and
 * cellHeight are one cell, width and height the whole grid; row 0 is the top row.
 */
public class Grid extends Atlas {

	public int cellWidth;

	public int cellHeight;

	public int width;

	public int height;

	public int minX;

	public int minY;

	public int maxX;

	public int maxY;

	public Grid(ScreenEngine engine){
		this(engine, "");
	}

	/** The grid with the skin's pictures of that prefix. */
	protected Grid(ScreenEngine engine, String prefix){
		super(engine, SkinCache.instance.getAtlas(), prefix);
		// super.cellWidth is the whole grid's width, which the field of the same name here hides.
		width = super.cellWidth;
		height = super.cellHeight;
		// Integer division: 305 pixels over 10 columns gives cells 30 pixels wide.
		cellWidth = width / gridCols;
		cellHeight = height / gridRows;
		minX = originX;
		minY = originY;
		maxX = endX;
		maxY = endY;
	}

	/** The battle's mini board, on the skin's "minisz" in place of "fieldsz" and with its "mini_" pictures, to fit above the enemy board. */
	public static Grid mini(ScreenEngine engine){
		// The override is called from the base constructor, so it must not use this class's own
		// fields, which are not set yet at that point.
		return new Grid(engine, "mini_"){
			@Override
			protected int[] loadSizeData(){
				return SkinCache.instance.getColorData().getIntArray("minisz");
			}
		};
	}

	/** The left edge of the column; gridCols gives the right edge of the grid. */
	public final int columnX(int col){
		return toPixelX(col);
	}

	/** The bottom edge of the row; row -1 gives the top edge of the grid. */
	public final int rowY(int row){
		return toPixelY(row);
	}

	public final int columnAt(int x){
		return toCol(x);
	}

	public final int rowAt(int y){
		return toRow(y);
	}
}
