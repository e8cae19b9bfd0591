/*
 * Abstract marker with one shared static slot; being protected, instance is reachable only from
 * subclasses and the package.
 */
package northern.captain.seabattle.field.model;

/**
 * Marks ships of one board onto another; the installed marker is kept in instance.
 */
public abstract class MarkerBase {

	protected static MarkerBase instance;

	public abstract void markSpareShips(Board board);
}
