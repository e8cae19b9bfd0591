/*
 * Exposes HideEffect.createThen as fadeOut, passing the delay and the following action straight
 * through.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

import northern.captain.seabattle.ui.widgets.HideEffect;

/** Fades a dialog out, then runs the given action. */
public class Dismiss extends HideEffect {
	public static Action fadeOut(float delay, Action then) {
		return createThen(delay, then);
	}
}
