/*
 * A BaseDialog with only its name; SimpleIcon extends it.
 */
package northern.captain.seabattle.hud;

/**
 * A HUD window showing a picture; the factory makes it in every play mode but 0.
 */
public class Icon extends BaseDialog {
    public Icon(String name) {
        super(name);
    }
}
