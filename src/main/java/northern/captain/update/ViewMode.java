/*
 * An immutable holder of system UI visibility flags. Its package-private constructor leaves
 * standard() as the only way for other packages to get one; that one carries the low-profile flag
 * alone.
 */
package northern.captain.update;

import android.view.View;

/**
 * How the game's window shows the system UI, as View.setSystemUiVisibility flags.
 */
public final class ViewMode {
    public final int flags;

    ViewMode(int flags) {
        this.flags = flags;
    }

    /** The system UI dimmed, as the game starts with it. */
    public static ViewMode standard() {
        return new ViewMode(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
}
