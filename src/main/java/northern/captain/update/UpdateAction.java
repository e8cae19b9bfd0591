/*
 * A shared static slot for the one UpdateAction and its action id; each subclass supplies how
 * openStore works.
 */
package northern.captain.update;

/**
 * The action the build offers the player under actionId: openStore opens the store page.
 */
public abstract class UpdateAction {
    protected static UpdateAction instance;
    protected static int actionId;

    protected abstract void openStore();
}
