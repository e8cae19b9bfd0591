/*
 * A BaseDialog with only its name, the kind newBox returns.
 */
package northern.captain.seabattle.hud;

/**
 * A plain HUD window holding other widgets.
 */
public class Box extends BaseDialog {
    public Box(String name) {
        super(name);
    }
}
