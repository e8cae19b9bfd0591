package northern.captain.update;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;

/**
 * Messages for the user and commands for the game's parts, handed over on AppState.handler.
 */
public class Toast {
    /** Delivers the command to its recipient. */
    public static void show(int kind, Recipient recipient, Command command) {
        AppState.handler.post(() -> recipient.deliver(command));
    }
}
