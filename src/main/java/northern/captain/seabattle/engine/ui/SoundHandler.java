/*
 * A ShipStyle whose action is a run action that calls this object's run.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.seabattle.Game;
import northern.captain.update.ShipStyle;

/** A button's click sound (sound 10). */
public class SoundHandler extends ShipStyle implements Runnable {
	@Override
	protected Action action() {
		// Because this is Actions.run(this), the sound plays when the action runs, not when the
		// style is made.
		return Actions.run(this);
	}

	@Override
	public void run() {
		Game.getInstance().getAudio().play(10, true);
	}
}
