package northern.captain.update;

import com.badlogic.gdx.g_2;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 12 s after SHA-1 proves unavailable; posts SendRetryProbeTask through g_2.a.a.
 */
final class PostRetryTask extends ScheduledTask {
    final CertificateChecker outer;

    PostRetryTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.a(new SendRetryProbeTask(this));
    }
}
