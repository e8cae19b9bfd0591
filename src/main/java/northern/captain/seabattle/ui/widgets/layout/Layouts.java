/*
 * Holds one shared LayoutSet, made with the class, whose queue all confirm dialogs use.
 */
package northern.captain.seabattle.ui.widgets.layout;

/**
 * Holds the layout set of the confirm dialogs.
 */
public final class Layouts {
    private static final LayoutSet instance = new LayoutSet();

    public static LayoutSet get() {
        return instance;
    }
}
