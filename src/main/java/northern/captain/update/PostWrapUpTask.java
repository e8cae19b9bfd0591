package northern.captain.update;

import com.badlogic.gdx.g_2;

import northern.captain.seabattle.ui.widgets.ScheduledTask;

/**
 * Runs 33 s after the sixth task and posts ShutdownTask through g_2.a.a.
 */
final class PostWrapUpTask extends ScheduledTask {
    final SendSixthProbeTask outer;

    PostWrapUpTask(SendSixthProbeTask outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void run() {
        g_2.a.a(new ShutdownTask(this));
    }
}
