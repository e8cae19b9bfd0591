/*
 * Turns text into a Toast.MESSAGE message for AppState.handler; the toast appears wherever that
 * handler processes it.
 */
package northern.captain.update;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.data.User;
import northern.captain.seabattle.field.core.Message;

/**
 * Shows a text to the user as an Android toast: posts message 98768 to AppState.handler.
 */
public class Notifier {

    /** kind goes in arg1; a key is first localized when localize is set. */
    public static void showText(int kind, String text, boolean localize) {
        // Localizing looks the text up as a key in SkinCache.
        String shown = localize ? SkinCache.instance.localize(text) : text;
        AppState.handler.sendMessage(AppState.handler.obtainMessage(Toast.MESSAGE, kind, 0, shown));
    }

    /** Shows the server's message to the user. */
    public static void showMessage(int kind, User user, Message message) {
        // The user is not used; the message's toString is shown as it is, without localizing.
        showText(kind, message.toString(), false);
    }
}
