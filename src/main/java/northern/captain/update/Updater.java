/*
 * One shared counter: each load call adds one to the public version, which starts at 0. Any value
 * that differs from one read earlier means at least one load has happened since.
 */
package northern.captain.update;

/**
 * Counts the skin loads, so parts holding the skin's texts or fonts can tell they must take them
 * again.
 */
public final class Updater {
    private static final Updater instance = new Updater();

    public int version;

    public static Updater getInstance() {
        return instance;
    }

    /** Called once the skin's texts, colours and fonts are loaded. */
    public void load() {
        version++;
    }
}
