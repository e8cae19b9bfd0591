/*
 * An Overlay whose click does nothing and which reports that it closes the dialog; it keeps a
 * MessageDialog reference it never uses.
 */
package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NoOpTouchListener extends Overlay {
    final MessageDialog outer;

    NoOpTouchListener(MessageDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
    }

    @Override
    public final boolean closesDialog() {
        return true;
    }
}
