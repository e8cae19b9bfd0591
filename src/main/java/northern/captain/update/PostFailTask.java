package northern.captain.update;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 45 s after SHA-1 proves unavailable; posts FailExitTask through Gdx.app.postRunnable.
 */
final class PostFailTask extends ScheduledTask {
    final CertificateChecker outer;

    PostFailTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new FailExitTask(this));
    }
}
