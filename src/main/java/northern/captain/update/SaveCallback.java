/*
 * One-method callback run once a save has been written.
 */
package northern.captain.update;

/**
 * Told when a save is written.
 */
public interface SaveCallback {
    void onSaved();
}
