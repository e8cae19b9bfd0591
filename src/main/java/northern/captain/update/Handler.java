package northern.captain.update;

/**
 * Marks a helper that belongs to a button group.
 */
interface Handler {
}
