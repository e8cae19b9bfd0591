/*
 * A BaseDialog with only its name; ActionPanel adds tap handling on top of it.
 */
package northern.captain.seabattle.hud;

/**
 * A HUD window marking something on the screen; panels with an action extend it.
 */
public class Marker extends BaseDialog {
    public Marker(String name) {
        super(name);
    }
}
