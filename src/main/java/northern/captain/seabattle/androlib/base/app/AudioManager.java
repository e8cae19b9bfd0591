package northern.captain.seabattle.androlib.base.app;

import com.badlogic.gdx.g_2;

/** The game's sound effects, "sound" plus their number, played through the engine's audio. */
public class AudioManager {
	public static AudioManager instance;

	public void play(int id, boolean loop) {
		g_2.d.play("sound" + id, loop);
	}
}
