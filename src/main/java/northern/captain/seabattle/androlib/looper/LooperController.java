/*
 * Hands out the command queues for the update code and picks, on each call, direct queues when the
 * settings' sync mode is on or looper queues when it is off. Both getters run init on their first
 * use. In looper mode, init starts a LooperThread and waits for it to build both looper queues.
 */
package northern.captain.seabattle.androlib.looper;

import android.os.ConditionVariable;

import northern.captain.seabattle.Game;
import northern.captain.update.CommandQueue;
import northern.captain.update.QueueFactory;

public final class LooperController extends QueueFactory {

	private boolean initialized = false;

	@Override
	public final CommandQueue getQueue() {
		
		if(!initialized) {
			init();
		}
		
		// Sync mode is read again on every call, but init runs only once.
		return (Game.getInstance().getSettings().isSyncMode()) ?
			DirectQueue.getInstance() : 
			LooperQueue.getInstance();
	}
	
	@Override
	public final CommandQueue getSecondaryQueue() {
		
		if(!initialized) {
			init();
		}

		return (Game.getInstance().getSettings().isSyncMode()) ?
			DirectSecondaryQueue.getInstance() :
			LooperSecondaryQueue.getInstance();
	}

	@Override
	public final String getInfo() {
		Game.getInstance();
		return LooperQueue.describe();
	}

	@Override
	public final void init() {
		
		initialized = true;
		
		if(!Game.getInstance().getSettings().isSyncMode()) {
			// Start the looper thread and wait up to 3 seconds for its queues to be created.
			ConditionVariable v = new ConditionVariable();
			new LooperThread(this, "loop", v).start();
			// block returns after 3000 ms even if the thread never opened the condition, and init
			// gives no sign that this happened.
			v.block(3000);
		}
	}
}
