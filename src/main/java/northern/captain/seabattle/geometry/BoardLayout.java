/*
 * Reads pixel sizes from the skin's boardsz array, scales each one to the screen, and works out
 * from them the band's vertical touch range and the total height. columnX and rowY turn cell
 * indices into pixel edges measured from the origin.
 */
package northern.captain.seabattle.geometry;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.view.ScreenEngine;

/**
 * The setup screen's band showing the next ship to place, from the skin's "boardsz": the band's
 * left and bottom, rows, cell width, cell height and gridOffsetY, for a screen 320 pixels wide. The
 * layout's points count from its origin, the board's own, as the cells of the board's drawables
 * are set. A touch between minY and maxY is on the band; the grid is drawn gridOffsetY above its
 * field layout.
 */
public class BoardLayout {

	public int originX;

	public int originY;

	/** The band's lower left corner, from the layout's origin. */
	public int left;

	public int bottom;

	public int cellWidth;

	public int cellHeight;

	public int minY;

	public int maxY;

	public int gridOffsetY;

	public BoardLayout(ScreenEngine engine){
		int[] sizes = SkinCache.instance.getColorData().getIntArray("boardsz");
		left = engine.scale(sizes[0]);
		bottom = engine.scale(sizes[1]);
		cellWidth = engine.scale(sizes[3]);
		cellHeight = engine.scale(sizes[4]);
		gridOffsetY = engine.scale(sizes[5]);
		// originX and originY are still 0 here, so minY and maxY leave out any origin set later.
		minY = originY + bottom;
		// The row count, sizes[2], is not scaled: 3 rows of 30-pixel cells over a bottom of 40
		// give minY 40 and maxY 130.
		maxY = minY + sizes[2] * cellHeight;
		top = maxY;
		// Half a cell: 30-pixel cells give a margin of 15, and with top 130 a height of 145.
		margin = cellHeight / 2;
		height = top + margin;
	}

	/** The top of the band, which is drawn above the grid, a margin over it, and the board's height up to there. */
	public int top;

	public int margin;

	public int height;

	public final int columnX(int col){
		return originX + left + col * cellWidth;
	}

	/** The bottom edge of the row; row 0 is the bottom row of the band. */
	public final int rowY(int row){
		// Row 2, with a bottom of 40 and 30-pixel cells, starts 100 above originY.
		return originY + bottom + row * cellHeight;
	}
}
