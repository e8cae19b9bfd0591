package northern.captain.update;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 12 s after the certificate read fails; posts SendLastProbeTask through Gdx.app.postRunnable.
 */
final class PostProbeTask extends ScheduledTask {
    final CertificateChecker outer;

    PostProbeTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new SendLastProbeTask(this));
    }
}
