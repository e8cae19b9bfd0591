/*
 * Exposes ShowEffect.create as fade, passing the delay straight through.
 */
package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

import northern.captain.seabattle.ui.widgets.ShowEffect;

/** Fades a dialog in. */
public class Transition extends ShowEffect {
	public static Action fade(float delay) {
		return create(delay);
	}
}
