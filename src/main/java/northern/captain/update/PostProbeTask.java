package northern.captain.update;

import com.badlogic.gdx.g_2;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 12 s after the certificate read fails; posts SendLastProbeTask through g_2.a.a.
 */
final class PostProbeTask extends ScheduledTask {
    final CertificateChecker outer;

    PostProbeTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.a(new SendLastProbeTask(this));
    }
}
