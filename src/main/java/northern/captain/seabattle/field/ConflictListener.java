/*
 * Callback interface with one event, raised when a placed ship conflicts.
 */
package northern.captain.seabattle.field;

/**
 * Told when a ship cannot stand where it was put.
 */
public interface ConflictListener {

	void onConflict();
}
