package northern.captain.update;

import com.badlogic.gdx.g_2;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 43 s after the certificate read fails; posts ExitTask through g_2.a.a.
 */
final class PostExitTask extends ScheduledTask {
    final CertificateChecker outer;

    PostExitTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.a(new ExitTask(this));
    }
}
