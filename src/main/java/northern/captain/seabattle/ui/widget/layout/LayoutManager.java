/*
 * Holds one LayoutLoader, made with the class and shared, along with its queue, by every caller of
 * getInstance.
 */
package northern.captain.seabattle.ui.widget.layout;

/**
 * Holds the layout loader of the menu and settings screens.
 */
public final class LayoutManager {
    private static final LayoutLoader instance = new LayoutLoader();

    public static LayoutLoader getInstance() {
        return instance;
    }
}
