package northern.captain.update;

/**
 * Marks state that is kept across runs.
 */
public interface Persistable {
}
