/*
 * Keeps one AssetStore for the whole process, created when the class loads and returned by get.
 */
package northern.captain.seabattle.gfx.ui.assets;

/**
 * Holds the result screens' asset store.
 */
public final class AssetLocator {
    private static final AssetStore store = new AssetStore();

    public static AssetStore get() {
        return store;
    }
}
