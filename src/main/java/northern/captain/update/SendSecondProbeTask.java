/*
 * Chosen by SignatureVerifier when the hash equals HASHES[1]. It builds Command 832, marks it
 * forced and passes it to Toast.show with level 3 and recipient "n".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.ui.widgets.ScheduledTask;

final class SendSecondProbeTask extends ScheduledTask {
    final CertificateChecker outer;

    SendSecondProbeTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Command msg = new Command(832);
        msg.forced = true;
        Toast.show(3, new Recipient("n"), msg);
    }
}
