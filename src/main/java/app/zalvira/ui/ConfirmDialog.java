/*
 * A Track window built from a name alone; all its behaviour comes from Track.
 */
package app.zalvira.ui;

import northern.captain.seabattle.hud.Track;

/**
 * The rival's track window of this build.
 */
public final class ConfirmDialog extends Track {
    public ConfirmDialog(String name) {
        super(name);
    }
}
