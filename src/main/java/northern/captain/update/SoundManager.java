package northern.captain.update;

import com.badlogic.gdx.g_2;

/**
 * The menu's music over the engine's audio: the tracks "music0" to "music2" loop one at a time,
 * while the engine's music is on.
 */
public final class SoundManager {
    static final int TRACKS = 3;

    private static final SoundManager instance = new SoundManager();

    int track;

    private boolean playing;

    public static SoundManager getInstance() {
        return instance;
    }

    /** Plays the current track unless it plays already. */
    public void startMusic() {
        if (g_2.d.music && !playing) {
            playing = true;
            g_2.d.play("music" + track, true);
        }
    }

    /** Stops the current track and plays the next, the first after the last. */
    public void nextTrack() {
        g_2.d.stop("music" + track);
        playing = false;
        track = (track + 1) % TRACKS;
        startMusic();
    }
}
