/*
 * stage is copied from GameEngine.stage when UiContext is first used and then kept, so
 * GameEngine.stage must be set by then. runLater makes a Handler on the main looper for each call,
 * so tasks run on Android's main thread whatever thread posts them.
 */
package northern.captain.seabattle.ui.core;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.game.Stage;
import northern.captain.seabattle.androlib.base.app.AppState;
import android.os.Handler;
import android.os.Looper;

/**
 * The UI's stage, as the update code reaches it.
 */
public final class UiContext {
    public static final Stage stage = GameEngine.stage;

    public static void redraw() {
        stage.refresh();
    }

    /** The installed package's file, which the licence check reads. */
    public static String getPackagePath() {
        return AppState.application.getPackageCodePath();
    }

    /** Runs the task after delay milliseconds on the main looper. */
    public static void runLater(Runnable task, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }
}
