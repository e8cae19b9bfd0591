/*
 * Runnable that UiVisibilityListener posts with a delay; it puts that listener's view back into
 * low-profile system UI mode, reading the status bar setting only when it runs.
 */
package northern.captain.seabattle.mini2;

import android.view.View;

import northern.captain.seabattle.androlib.base.app.AppState;

final class HideSystemUiTask implements Runnable {

    HideSystemUiTask(
            final UiVisibilityListener listener
    ) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Dims the system UI again unless the settings keep it shown
        if(!AppState.settings.isStatusBar()) {
            // AppState.settings must already be assigned here, which the activity's onCreate does
            // before it installs the visibility listener.
            this.listener.view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    private final UiVisibilityListener listener;

}
