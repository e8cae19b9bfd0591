/*
 * Handler thread started by LooperController. Once its looper is prepared, it builds both looper
 * queues on this thread and then opens the condition that init is waiting on.
 */
package northern.captain.seabattle.androlib.looper;

import android.os.ConditionVariable;
import android.os.HandlerThread;

final class LooperThread extends HandlerThread {
	final LooperController owner;
	final ConditionVariable ready;

	LooperThread(LooperController owner, String name, ConditionVariable ready) {
		super(name);
		this.owner = owner;
		this.ready = ready;
	}

	@Override
	protected final void onLooperPrepared() {

		super.onLooperPrepared();
		// Both queues are created here, on the looper thread.
		LooperQueue.getInstance();
		LooperSecondaryQueue.getInstance();
		
		ready.open();
	}
}
