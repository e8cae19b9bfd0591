/*
 * Holds the play mode as a plain int; getMode and setMode read and write the public playMode field
 * directly.
 */
package northern.captain.seabattle;

/**
 * How the games are played: play mode 0 against the device, the others against people.
 */
public class GameMode {
    public int playMode;

    public int getMode() {
        return playMode;
    }

    public void setMode(int mode) {
        playMode = mode;
    }
}
