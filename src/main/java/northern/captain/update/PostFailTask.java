package northern.captain.update;

import com.badlogic.gdx.g_2;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 45 s after SHA-1 proves unavailable; posts FailExitTask through g_2.a.a.
 */
final class PostFailTask extends ScheduledTask {
    final CertificateChecker outer;

    PostFailTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.a(new FailExitTask(this));
    }
}
