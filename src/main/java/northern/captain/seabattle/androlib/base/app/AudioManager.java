/*
 * Plays sounds by number through the engine's audio while sound is on.
 */
package northern.captain.seabattle.androlib.base.app;

import com.badlogic.gdx.Gdx;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.Settings;

/** The game's sound effects, "sound" plus their number, played through the engine's audio while sound is on. */
public class AudioManager {
	public static AudioManager instance;

	public void play(int id, boolean loop) {
		Settings settings = Game.getInstance().getSettings();
		// Sounds also play when there are no settings yet; id 3 is asked for as "sound3".
		if (settings == null || settings.isSoundOn())
			Gdx.audio.play("sound" + id, loop);
	}
}
