/*
 * A single shared music cycler. startMusic plays the current track, looping, only when the
 * engine's music setting is on and nothing is marked as playing. nextTrack stops the track, clears
 * the mark and moves on, so the startMusic call that follows is not blocked.
 */
package northern.captain.update;

import com.badlogic.gdx.Gdx;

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
        if (Gdx.audio.music && !playing) {
            playing = true;
            Gdx.audio.play("music" + track, true);
        }
    }

    /** Stops the current track and plays the next, the first after the last. */
    public void nextTrack() {
        Gdx.audio.stop("music" + track);
        playing = false;
        // Wraps around: with 3 tracks, track 2 is followed by track 0.
        track = (track + 1) % TRACKS;
        startMusic();
    }
}
