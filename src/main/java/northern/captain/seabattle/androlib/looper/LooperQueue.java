/*
 * Posts commands through a LooperStopper handler made when the queue is made, and reports which
 * thread runs the looper, for diagnostics.
 */
package northern.captain.seabattle.androlib.looper;

/**
 * Runs its commands on the looper of the thread that made it (LooperThread's), one after another.
 */
public class LooperQueue extends DirectQueue {

	final LooperStopper handler = new LooperStopper(this);

	public static LooperQueue getInstance() {
		return instance(LooperQueue.class, LooperQueue::new);
	}

	/** The thread running the looper queues, or that none does. */
	static String describe() {
		DirectQueue queue = find(LooperQueue.class);
		// With no live instance, the text says so instead of throwing.
		return queue == null ? "no command thread"
			: "command thread " + ((LooperQueue) queue).handler.getLooper().getThread().getName();
	}

	@Override
	public void post(Runnable command) {
		handler.post(command);
	}

	@Override
	public void stop() {
		// Stopping goes to the handler; unlike in DirectQueue, stopListener is not called here.
		handler.stop();
	}
}
