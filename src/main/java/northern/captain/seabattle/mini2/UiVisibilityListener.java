/*
 * Watches system UI visibility on the game view. Whenever the low-profile flag has been cleared,
 * it posts a HideSystemUiTask to AppState.handler that restores the flag three seconds later.
 */
package northern.captain.seabattle.mini2;

import android.view.View;

import northern.captain.seabattle.androlib.base.app.AppState;

final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    UiVisibilityListener(
            final ZentalioNCMini activity,
            final View view
    ) {
        this.activity =
                activity;
        this.view =
                view;
    }

    @Override
    public final void onSystemUiVisibilityChange(
            int visibility
    ) {
        // Example: a touch brings the bars back, visibility arrives without the low-profile bit,
        // the AND gives 0 and a restore is scheduled; if the bit is still set, nothing is posted.
        if((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            AppState.handler.postDelayed(
                    new HideSystemUiTask(
                            this
                    ), 3000L
            );
        }
    }

    private final ZentalioNCMini activity;
    /**
     * Package-private so HideSystemUiTask can reach the view it resets.
     */
    final View view;

}
