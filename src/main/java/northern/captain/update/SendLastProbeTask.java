/*
 * Posted by PostProbeTask about 12 s after the certificate read fails. It builds Command 19 with
 * argument 123, marks it forced and passes it to Toast.show for recipient "e".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;

final class SendLastProbeTask implements Runnable {
    final PostProbeTask outer;

    SendLastProbeTask(PostProbeTask outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Command msg = new Command(19, Integer.valueOf(123));
        msg.forced = true;
        Toast.show(3, new Recipient("e"), msg);
    }
}
