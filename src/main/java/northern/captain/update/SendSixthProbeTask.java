/*
 * Chosen when the hash matches no entry in HASHES. It schedules PostWrapUpTask for 33 s later,
 * which leads to app exit, and then sends forced Command 18 to recipient "n".
 */
package northern.captain.update;

import northern.captain.seabattle.data.messages.Command;
import northern.captain.seabattle.data.messages.Recipient;
import northern.captain.seabattle.ui.widgets.ScheduledTask;
import northern.captain.seabattle.ui.widgets.Scheduler;

final class SendSixthProbeTask extends ScheduledTask {
    final CertificateChecker outer;

    SendSixthProbeTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Scheduling comes first, so the exit is queued even if the send below throws.
        Scheduler.instance.schedule(new PostWrapUpTask(this), 33000L);
        Command msg = new Command(18);
        msg.forced = true;
        Toast.show(3, new Recipient("n"), msg);
    }
}
