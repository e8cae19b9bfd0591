/*
 * Stop handler for a DirectQueue: after the base stop handling it calls notifyStopped on that
 * queue's stopListener.
 */
package northern.captain.seabattle.androlib.looper;

import northern.captain.update.QueueHandler;

final class LooperStopper extends QueueHandler {

	final DirectQueue owner;

	LooperStopper(DirectQueue owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	protected final void onStopped() {
		super.onStopped();
		owner.stopListener.notifyStopped();
	}
}
