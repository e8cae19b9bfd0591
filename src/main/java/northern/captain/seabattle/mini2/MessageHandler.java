/*
 * Callback for AppState.handler that turns toast messages into calls on Toast. It returns true
 * only when what equals Toast.MESSAGE, so any other message falls through to the Handler's own
 * handleMessage.
 */
package northern.captain.seabattle.mini2;

import android.os.Handler;
import android.os.Message;

import northern.captain.update.Toast;

final class MessageHandler implements Handler.Callback {

    MessageHandler(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final boolean handleMessage(
            final Message message
    ) {
        boolean handled = false;
        // Messages with this code carry text to show to the user
        if (message.what == Toast.MESSAGE) {
            // arg1 and arg2 are passed through unchanged, and obj must be non-null because
            // toString is called on it.
            Toast.getInstance().show(message.arg1,
                    message.obj.toString(), message.arg2);
            handled = true;
        }

        return handled;
    }

    private final ZentalioNCMini activity;

}
