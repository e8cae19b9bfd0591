/*
 * Interface for a board that is started by a single call after setup.
 */
package northern.captain.seabattle.field;

/**
 * A board whose match starts once it is set up.
 */
public interface Startable {

	void start();
}
