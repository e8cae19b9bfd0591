package northern.captain.update;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Scheduled 43 s after the certificate read fails; posts ExitTask through Gdx.app.postRunnable.
 */
final class PostExitTask extends ScheduledTask {
    final CertificateChecker outer;

    PostExitTask(CertificateChecker outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new ExitTask(this));
    }
}
