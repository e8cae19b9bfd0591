/*
 * Queued by ServerMessageHandler 13402 ms after "lcban"; it sends forced Command 20 to recipient
 * "woow".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;

final class SendWoowTask implements Runnable {
    @Override
    public final void run() {
        Command message = new Command(20);
        message.forced = true;
        Toast.show(3, new Recipient("woow"), message);
    }
}
