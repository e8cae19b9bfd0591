/*
 * An Icon that adds nothing, so its type alone sets it apart.
 */
package northern.captain.seabattle.hud;

/**
 * The icon of play mode 0.
 */
public class SimpleIcon extends Icon {
    public SimpleIcon(String name) {
        super(name);
    }
}
