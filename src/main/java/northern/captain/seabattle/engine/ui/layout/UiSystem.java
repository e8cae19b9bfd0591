/*
 * One LayoutLoader, made when the class loads and shared by every caller.
 */
package northern.captain.seabattle.engine.ui.layout;

/** Holds the notice dialogs' layout loader. */
public final class UiSystem {
	private static final LayoutLoader instance = new LayoutLoader();

	public static LayoutLoader getInstance() {
		return instance;
	}
}
