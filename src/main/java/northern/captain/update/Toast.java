/*
 * Routes user messages through the Android main thread. The static show only localizes the text if
 * asked and posts it as a Message whose what is MESSAGE and whose arg1 is the kind. The instance
 * show raises the real toast once the handler takes that message. showText and showEvent both end
 * in the static show, so all text toasts share one path, while commands are posted to the same
 * handler as Runnables.
 */
package northern.captain.update;

import android.os.Message;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.online.data.EventInfo;
import northern.captain.seabattle.online.data.RemoteEvent;

/**
 * Messages for the user, shown as Android toasts: show posts message 98768 to AppState.handler,
 * whose MessageHandler hands it to getInstance().show on the main looper.
 */
public class Toast {
    public static final int MESSAGE = 98768;

    private static final Toast instance = new Toast();

    public static Toast getInstance() {
        return instance;
    }

    /** kind goes in arg1; text is a localization key when localize is set. */
    public static void show(int kind, String text, boolean localize) {
        String shown = localize ? SkinCache.instance.localize(text) : text;
        // Message.obtain takes a pooled message aimed at the handler, and sendToTarget only queues
        // it, so the toast appears later on the handler's thread rather than during this call.
        Message.obtain(AppState.handler, MESSAGE, kind, 0, shown).sendToTarget();
    }

    /** Shows the text in an Android toast, long when duration is 1. */
    public void show(int kind, String text, int duration) {
        // kind is not used here; duration is passed to makeText as it is.
        android.widget.Toast.makeText(AppState.application, text, duration).show();
    }

    /** Delivers the command to its recipient. */
    public static void show(int kind, Recipient recipient, Command command) {
        AppState.handler.post(() -> recipient.deliver(command));
    }

    public static void showText(int kind, String text, boolean localize) {
        show(kind, text, localize);
    }

    /** Shows a server event: its localized name, then its detail. */
    public static void showEvent(int kind, RemoteEvent event, EventInfo info) {
        show(kind, SkinCache.instance.localize(event.name) + " " + info.text, false);
    }

    /** A rival's sentence as a dialog shows it: "name, region: text". */
    public static String describe(UserProfile rival, northern.captain.seabattle.field.model.Message sentence) {
        return rival.name + ", " + rival.getRegion() + ": " + sentence.getText();
    }
}
