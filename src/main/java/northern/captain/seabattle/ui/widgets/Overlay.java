/*
 * Declares the click listener for dialog buttons. Each subclass says through closesDialog whether
 * its click ends the dialog.
 */
package northern.captain.seabattle.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A button's click listener: clicked(event, x, y) is the click; closesDialog tells whether the click
 * ends the dialog or group it belongs to.
 */
public abstract class Overlay extends ClickListener {
    public abstract boolean closesDialog();
}
