/*
 * Shared player for the one sound named "effect", going through Gdx.audio; the instance is made
 * eagerly and holds no state.
 */
package northern.captain.update;

import com.badlogic.gdx.Gdx;

/**
 * The result screens' effect sound: play plays it, stop ends it while it still plays.
 */
public final class Effects {
    static final String SOUND = "effect";

    private static final Effects instance = new Effects();

    public static Effects instance() {
        return instance;
    }

    public void play() {
        Gdx.audio.play(SOUND, false);
    }

    public void stop() {
        Gdx.audio.stop(SOUND);
    }
}
