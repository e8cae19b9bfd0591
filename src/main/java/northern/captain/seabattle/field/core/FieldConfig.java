/*
 * Static, writable size and first row, 10 and 0 unless changed.
 */
package northern.captain.seabattle.field.core;

/** Rows of a field as score columns show them: rows first..size-1. */
public final class FieldConfig {

	public static int size = 10;

	public static int first = 0;
}
