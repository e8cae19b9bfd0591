/*
 * Command queues with one instance per class. The static map hands out the live queue for a class,
 * and stopping a queue removes it, so the next getInstance builds a fresh one. Here post runs each
 * command inline on the caller's thread.
 */
package northern.captain.seabattle.androlib.looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import northern.captain.update.CommandQueue;

/**
 * The sync mode's queue: each command runs at once on the thread that posts it. Each queue class
 * has one instance until it stops; the next getInstance then makes a new one.
 */
public class DirectQueue extends CommandQueue {

	interface StopListener {
		void notifyStopped();
	}

	/**
	 * Keyed by exact class, so each subclass keeps its own instance apart from its parent's.
	 */
	private static final Map<Class<?>, DirectQueue> instances = new HashMap<>();

	/** Told once the queue has stopped: its class forgets it. */
	final StopListener stopListener = () -> forget(this);

	/**
	 * Synchronized together with find and forget, so two threads never build two queues for one
	 * class.
	 */
	static synchronized <T extends DirectQueue> T instance(Class<T> type, Supplier<T> make) {
		DirectQueue queue = instances.get(type);
		if(queue == null) {
			instances.put(type, queue = make.get());
		}
		return type.cast(queue);
	}

	static synchronized DirectQueue find(Class<?> type) {
		return instances.get(type);
	}

	private static synchronized void forget(DirectQueue queue) {
		// The two-argument remove drops the entry only if it still maps to this queue, so a
		// stopped old queue cannot evict a newer one.
		instances.remove(queue.getClass(), queue);
	}

	public static DirectQueue getInstance() {
		return instance(DirectQueue.class, DirectQueue::new);
	}

	@Override
	public void post(Runnable command) {
		// Runs inline, so an exception thrown by the command reaches the caller of post.
		command.run();
	}

	@Override
	public void stop() {
		stopListener.notifyStopped();
	}
}
