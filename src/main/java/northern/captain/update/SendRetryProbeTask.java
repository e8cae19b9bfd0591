/*
 * Posted by PostRetryTask about 12 s after SHA-1 proves unavailable. It builds Command 19 with
 * argument 125, marks it forced and passes it to Toast.show for recipient "a".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;

final class SendRetryProbeTask implements Runnable {
    final PostRetryTask outer;

    SendRetryProbeTask(PostRetryTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Command msg = new Command(19, Integer.valueOf(125));
        msg.forced = true;
        Toast.show(3, new Recipient("a"), msg);
    }
}
