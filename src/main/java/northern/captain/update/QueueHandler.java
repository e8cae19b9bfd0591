/*
 * A Handler bound to the constructing thread's looper; stop posts a -1 message, and handling it
 * quits that looper.
 */
package northern.captain.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a queue's commands on the looper of the thread that makes it. A stop message ends that
 * looper once the commands posted before it have run.
 */
public class QueueHandler extends Handler {
    private static final int STOP = -1;

    protected final CommandQueue queue;

    public QueueHandler(CommandQueue queue) {
        // The constructing thread must already have a prepared looper.
        super(Looper.myLooper());
        this.queue = queue;
    }

    public final void stop() {
        sendEmptyMessage(STOP);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == STOP) {
            onStopped();
        }
    }

    /** Ends the looper, and with it its thread. */
    protected void onStopped() {
        // quitSafely handles the messages already due and drops later ones.
        getLooper().quitSafely();
    }
}
