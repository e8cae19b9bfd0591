/*
 * Plain holder of grid sizes, 10 by 10 cells unless reassigned.
 */
package northern.captain.seabattle.field.model;

/** Grid of a field layout: the number of columns and rows of cells. */
public class LayoutBase {

	public int gridCols = 10;

	public int gridRows = 10;
}
