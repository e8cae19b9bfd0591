/*
 * One-method callback that Game runs on the back key while it is registered.
 */
package northern.captain.update;

/**
 * Takes the back key while registered with Game.
 */
public interface BackHandler {
    void onBack();
}
