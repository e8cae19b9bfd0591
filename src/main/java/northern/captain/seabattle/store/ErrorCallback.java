/*
 * Queued by BaseOrders.handleResponse to show the server's message to the current user through
 * Notifier when run.
 */
package northern.captain.seabattle.store;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.core.Message;
import northern.captain.update.Notifier;

final class ErrorCallback implements Runnable {
    final BaseOrders owner;
    final Message error;

    ErrorCallback(BaseOrders owner, Message error) {
        super();
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        Game.getInstance();
        Notifier.showMessage(1, Game.getUser(), this.error);
    }
}
