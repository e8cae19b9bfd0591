/*
 * Gates a result-screen widget's touches on isTouchable and routes the final touchDown and clicked
 * callbacks to the onTouchDown and onClick hooks. Subclasses change behaviour only through
 * isTouchable, onTouchDown and onClick, since the framework methods are final.
 */
package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A touch listener of the result screens: while isTouchable, a touch down goes to onTouchDown
 * (which by default waits for the click) and a click to onClick. In a dialog its click closes it.
 */
public abstract class Overlay extends northern.captain.seabattle.ui.widgets.Overlay {

    public abstract boolean isTouchable();

    public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    public void onClick(InputEvent event, float x, float y) {
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The && short-circuits, so when the widget is not touchable onTouchDown never runs and
        // false is returned.
        return isTouchable() && onTouchDown(event, x, y, pointer, button);
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        onClick(event, x, y);
    }

    @Override
    public boolean closesDialog() {
        return true;
    }
}
