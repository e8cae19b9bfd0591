package northern.captain.seabattle.dialog;

import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.c.g;
import com.badlogic.gdx.g.a.l;

/**
 * A check button: its text over the "on" or "off" drawable, after its listener's value. A click
 * flips the value.
 */
public class CheckButton extends u {
    protected final d on;
    protected final d off;
    protected ToggleListener listener;

    public CheckButton(d on, d off, f label) {
        this.on = on;
        this.off = off;
        a(l.enabled);
        e(label);
        a(new g() {
            @Override
            public void a(com.badlogic.gdx.g.a.f event, float x, float y) {
                listener.setOn(!listener.isOn());
                listener.onToggled();
            }
        });
    }

    public void setToggleListener(ToggleListener listener) {
        this.listener = listener;
        update();
    }

    /** Shows the listener's value. */
    public void update() {
        a(listener.isOn() ? on : off);
    }
}
