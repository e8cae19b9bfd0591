/*
 * Chosen by SignatureVerifier when the hash equals HASHES[4]. It builds Command 298, marks it
 * forced and passes it to Toast.show with level 3 and recipient "c".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.ui.widgets.ScheduledTask;

final class SendFifthProbeTask extends ScheduledTask {
    final CertificateChecker outer;

    SendFifthProbeTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Command msg = new Command(298);
        msg.forced = true;
        Toast.show(3, new Recipient("c"), msg);
    }
}
