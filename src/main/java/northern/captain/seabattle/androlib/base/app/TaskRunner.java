/*
 * Ties the game thread's clock to the activity's lifecycle: start shows the game's controls, and
 * stop hides them, which disables the ticks.
 */
package northern.captain.seabattle.androlib.base.app;

import northern.captain.seabattle.Game;

/**
 * Runs the game's timed work while the activity is started: the game thread's clock ticks from
 * start until stop.
 */
public class TaskRunner {
	public void start() {
		Game.getInstance().getControls().show();
	}

	public void stop() {
		Game.getInstance().getControls().hide();
	}
}
