/*
 * Shows a label on a table whose background follows a ToggleListener's value. A click flips the
 * value through the listener and then calls its onToggled. update repaints the background from the
 * listener's current value. The listener must be set before the first click or update, because
 * both read it with no null check.
 */
package northern.captain.seabattle.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A check button: its text over the "on" or "off" drawable, after its listener's value. A click
 * flips the value.
 */
public class CheckButton extends Table {
    protected final Drawable on;
    protected final Drawable off;
    protected ToggleListener listener;

    public CheckButton(Drawable on, Drawable off, Label label) {
        this.on = on;
        this.off = off;
        setTouchable(Touchable.enabled);
        add(label);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click only changes the value. The background stays the same until update is
                // called, from onToggled or by a caller.
                listener.setOn(!listener.isOn());
                listener.onToggled();
            }
        });
    }

    public void setToggleListener(ToggleListener listener) {
        this.listener = listener;
        // Repaints at once, so the button shows the new listener's value from the start.
        update();
    }

    /** Shows the listener's value. */
    public void update() {
        setBackground(listener.isOn() ? on : off);
    }
}
