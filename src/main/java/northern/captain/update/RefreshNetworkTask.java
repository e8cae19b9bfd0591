/*
 * Calls Game.instance().refresh(); ServerMessageHandler queues it 23032 ms after a lockout.
 */
package northern.captain.update;

import northern.captain.seabattle.Game;

final class RefreshNetworkTask implements Runnable {
    @Override
    public final void run() {
        Game.instance().refresh();
    }
}
