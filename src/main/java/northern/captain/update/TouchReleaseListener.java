/*
 * On click it closes its MessageDialog and then calls notifyClosed, in that order, so the
 * notification comes after the close; closesDialog always reports true.
 */
package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TouchReleaseListener extends Overlay {
    final MessageDialog outer;

    TouchReleaseListener(MessageDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        outer.close();
        outer.notifyClosed();
    }

    @Override
    public final boolean closesDialog() {
        return true;
    }
}
