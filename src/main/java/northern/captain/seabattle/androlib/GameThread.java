/*
 * Runs the game's timer on its own daemon thread: every 10 ms it either runs a requested tick or
 * polls the timer. When the app exits or the thread is interrupted, it stops the main loop's
 * queues. Other threads steer it through a concurrent set of disabled ids and a volatile tick
 * flag.
 */
package northern.captain.seabattle.androlib;

import com.badlogic.gdx.Gdx;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import northern.captain.seabattle.Controls;
import northern.captain.seabattle.GameGlobals;
import northern.captain.update.MainLoop;

/**
 * The game's clock: polls GameGlobals.timer until the game exits, then stops the command queues.
 * As the game's Controls it holds the ticks: they run while it is shown and no id is disabled;
 * update ticks once at once, reset counts the ticks afresh from now.
 */
public class GameThread extends Thread implements Controls {
	/**
	 * The sleep between passes, so the timer is polled at most about 100 times a second.
	 */
	static final long POLL_MS = 10;
	/**
	 * The id that show and hide put into or take out of the disabled set.
	 */
	private static final int SHOWN = -1;

	private final Set<Integer> disabled = ConcurrentHashMap.newKeySet();
	private volatile boolean tickNow;

	public GameThread() {
		super("game");
		// A daemon thread, so it alone does not keep the process alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		while(!Gdx.app.exited) {
			// A requested tick runs even while ids are disabled. The flag is cleared before the
			// tick, so a request made during the tick is kept for the next pass.
			if(tickNow) {
				tickNow = false;
				GameGlobals.timer.run();
			} else if(disabled.isEmpty()) {
				GameGlobals.timer.poll();
			}
			try {
				sleep(POLL_MS);
			} catch(InterruptedException e) {
				// An interrupt ends the loop but still reaches MainLoop.stop below.
				break;
			}
		}
		MainLoop.stop();
	}

	@Override
	public void show() {
		setEnabled(SHOWN, true);
	}

	@Override
	public void hide() {
		setEnabled(SHOWN, false);
	}

	@Override
	public void setEnabled(int id, boolean enabled) {
		if(enabled) {
			disabled.remove(id);
		} else {
			disabled.add(id);
		}
	}

	@Override
	public void update() {
		tickNow = true;
	}

	@Override
	public void reset() {
		GameGlobals.timer.reset();
	}
}
