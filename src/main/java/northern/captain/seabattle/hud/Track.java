/*
 * A BaseDialog with only its name, the kind newTrack returns.
 */
package northern.captain.seabattle.hud;

/**
 * A HUD window following a player, e.g. the rival.
 */
public class Track extends BaseDialog {
    public Track(String name) {
        super(name);
    }
}
