/*
 * Loads one field's geometry from skin data and converts between screen pixels and grid cells.
 * load reads an eight-int array (from loadSizeData, which subclasses can replace) and scales each
 * pixel value through ScreenEngine. contains, toCol/toRow and toPixelX/toPixelY then combine
 * origin and extent with gridCols/gridRows from LayoutBase. cellWidth and cellHeight act as the
 * whole grid's width and height: endX is originX + cellWidth, and toCol divides by cellWidth after
 * multiplying by gridCols. Rows are flipped, so row 0 is the bottom strip.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.LayoutBase;
import northern.captain.seabattle.view.ScreenEngine;
import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * Layout of a field placed in a screen rectangle, mapping pixels to cells and back
 * 
 *
 */
public class FieldLayout extends LayoutBase {

	/**
	 * Shared by every layout. It is set once, from the first engine's screenSize.
	 */
	public static int defaultSize = 0;

	public int originX;

	public int originY;

	public int endX;

	public int endY;

	public int cellWidth;

	public int cellHeight;

	public int offsetX;

	public int offsetY;

	protected int rawCols;

	protected int rawRows;

	public int cols = 0;

	public int rows = 0;

	public int needScale = 0;

	protected ScreenEngine engine;

	public FieldLayout(ScreenEngine engine){
		this.engine = engine;
		load();
	}

	/**
	 * Any exception, such as a missing key or a short array, is swallowed. Fields then keep their
	 * earlier values, which are zero on first load.
	 */
	public void load(){
		try{
			needScale = SkinCache.instance.getColorData().getInt("need_scale");
			int[] szs = loadSizeData();

			if (defaultSize == 0){
				defaultSize = engine.screenSize;
			}

			// Array order: origin x and y, raw columns and rows, width, height, then offset x and
			// y.
			originX = engine.scale(szs[0]);
			originY = engine.scale(szs[1]);
			rawCols = szs[2];
			rawRows = szs[3];
			cols = engine.scale(rawCols);
			rows = engine.scale(rawRows);
			cellWidth = engine.scale(szs[4]);
			cellHeight = engine.scale(szs[5]);
			endX = originX + cellWidth;
			endY = originY + cellHeight;
			offsetX = engine.scale(szs[6]);
			offsetY = engine.scale(szs[7]);
		} catch (Exception e){
		}
	}

	protected int[] loadSizeData(){
		return SkinCache.instance.getColorData().getIntArray("fieldsz");
	}

	public final boolean contains(int mx, int my){
		return mx >= originX && mx < endX && my >= originY && my < endY;
	}

	public final int toCol(int posx){
		// Example: originX 10, cellWidth 200, gridCols 10 and posx 75 give 65*10/200 = 3. The
		// result is clamped to 0..gridCols-1.
		int ix = (posx - originX) * gridCols / cellWidth;
		return ix < 0 ? 0 : (ix >= gridCols ? gridCols - 1 : ix);
	}

	public final int toRow(int posy){
		// Example: originY 20, cellHeight 200, gridRows 10 and posy 35 give 0, which flips to row
		// 9. Points above the origin clamp to row gridRows-1, and points past the bottom clamp to
		// 0.
		int iy = (posy - originY) * gridRows / cellHeight;
		iy = iy < 0 ? 0 : iy;
		iy = gridRows - iy - 1;
		iy = iy < 0 ? 0 : iy;
		return iy;
	}

	public final int toPixelX(int col){
		return cellWidth * col / gridCols + originX;
	}

	public final int toPixelY(int row){
		// Inverse of toRow with the same flip. With the numbers above, row 9 maps to 20 and row 0
		// maps to 9*200/10+20 = 200.
		return (gridRows - row - 1) * cellHeight / gridRows + originY;
	}

	public final int scale(int px){
		return engine.scale(px);
	}
}
