/*
 * Runnable posted from ActivityListener.onStart; each run creates a new TaskRunner and calls start
 * on it, on the thread that serves AppState.handler.
 */
package northern.captain.seabattle.mini2;

import northern.captain.seabattle.androlib.base.app.TaskRunner;

final class StartTask implements Runnable {

    StartTask(
            final ActivityListener listener
    ) {
        this.listener =
                listener;
    }

    @Override
    public final void run() {
        new TaskRunner().start();
    }

    private final ActivityListener listener;

}
