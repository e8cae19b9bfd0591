/*
 * Applies the flags of the shared static view mode to the decor view of the activity's window.
 */
package northern.captain.update;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The window the game is shown in: refresh applies the view mode to its system UI.
 */
public class PlatformView {
    static ViewMode mode = ViewMode.standard();

    public static void setMode(ViewMode viewMode) {
        // Only stores the mode; it takes effect at the next refresh.
        mode = viewMode;
    }

    public void refresh() {
        if (AppState.activity != null) {
            AppState.activity.getWindow().getDecorView().setSystemUiVisibility(mode.flags);
        }
    }
}
