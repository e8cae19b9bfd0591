package northern.captain.seabattle.engine.ui;

import com.badlogic.gdx.g.a.Action;
import com.badlogic.gdx.g.a.a.a_2;

import northern.captain.seabattle.Game;
import northern.captain.update.ShipStyle;

/** A button's click sound (sound 10). */
public class SoundHandler extends ShipStyle implements Runnable {
	@Override
	protected Action action() {
		return a_2.a(this);
	}

	@Override
	public void run() {
		Game.getInstance().getAudio().play(10, true);
	}
}
