/*
 * A looper-run queue under its own class key, separate from LooperQueue's instance.
 */
package northern.captain.seabattle.androlib.looper;

/**
 * The second queue on the looper thread.
 */
public class LooperSecondaryQueue extends LooperQueue {

	public static LooperSecondaryQueue getInstance() {
		return instance(LooperSecondaryQueue.class, LooperSecondaryQueue::new);
	}
}
