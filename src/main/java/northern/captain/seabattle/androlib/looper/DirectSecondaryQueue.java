/*
 * A second inline queue, kept under its own class key so it lives and stops apart from
 * DirectQueue.
 */
package northern.captain.seabattle.androlib.looper;

/**
 * The sync mode's second queue; its commands too run at once.
 */
public class DirectSecondaryQueue extends DirectQueue {

	public static DirectSecondaryQueue getInstance() {
		return instance(DirectSecondaryQueue.class, DirectSecondaryQueue::new);
	}
}
