/*
 * Runnable posted from ActivityListener.onStop; each run creates a new TaskRunner and calls stop
 * on it, on the thread that serves AppState.handler.
 */
package northern.captain.seabattle.mini2;

import northern.captain.seabattle.androlib.base.app.TaskRunner;

final class StopTask implements Runnable {

    StopTask(
            final ActivityListener listener
    ) {
        this.listener =
                listener;
    }

    @Override
    public final void run() {
        new TaskRunner().stop();
    }

    private final ActivityListener listener;

}
