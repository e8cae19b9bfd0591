package northern.captain.update;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Runs 33 s after the sixth task and posts ShutdownTask through Gdx.app.postRunnable.
 */
final class PostWrapUpTask extends ScheduledTask {
    final SendSixthProbeTask outer;

    PostWrapUpTask(SendSixthProbeTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        Gdx.app.postRunnable(new ShutdownTask(this));
    }
}
