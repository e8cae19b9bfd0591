/*
 * Installed as the TaskProvider near the start of the activity's onCreate. From then on, every
 * Runnable handed to createTask comes back wrapped in a new GameTask.
 */
package northern.captain.seabattle.mini2;

import northern.captain.update.Task;
import northern.captain.update.TaskProvider;
import northern.captain.seabattle.game.core.GameTask;

final class TaskFactory extends TaskProvider {

    TaskFactory(
            final ZentalioNCMini activity
    ) {
        this.activity =
                activity;
    }

    @Override
    public final Task createTask(
            final Runnable task
    ) {
        return new GameTask(
                task
        );
    }

    private final ZentalioNCMini activity;

}
