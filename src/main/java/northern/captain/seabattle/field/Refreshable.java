/*
 * Two-callback interface a screen implements so that an online board can drive it.
 */
package northern.captain.seabattle.field;

/**
 * A screen an online board reports to: refreshIfWaiting while a rival is awaited, and
 * resetCounterAndStart when a new round of requests starts.
 */
public interface Refreshable {

	void refreshIfWaiting();

	void resetCounterAndStart();
}
