package northern.captain.update;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 12 s after SHA-1 proves unavailable; posts SendRetryProbeTask through Gdx.app.postRunnable.
 */
final class PostRetryTask extends ScheduledTask {
    final CertificateChecker outer;

    PostRetryTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new SendRetryProbeTask(this));
    }
}
