/*
 * A BaseDialog with nothing of its own, kept as a separate kind.
 */
package northern.captain.seabattle.hud;

/**
 * A small HUD window, e.g. a count over a button.
 */
public class Badge extends BaseDialog {
    public Badge(String name) {
        super(name);
    }
}
