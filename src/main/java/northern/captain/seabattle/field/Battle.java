/*
 * Lets a caller stop a match and reach its controller, whose release frees it.
 */
package northern.captain.seabattle.field;

/**
 * A match between two fields, driven by a controller.
 */
public interface Battle {

	void stop();

	Controller getController();

	interface Controller {

		void release();
	}
}
