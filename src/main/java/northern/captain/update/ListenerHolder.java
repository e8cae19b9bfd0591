/*
 * Keeps a reference to a Resources instance and implements Handler, with no members of its own.
 */
package northern.captain.update;

final class ListenerHolder implements Handler {
    final Resources resources;

    ListenerHolder(Resources resources) {
        this.resources = resources;
    }
}
