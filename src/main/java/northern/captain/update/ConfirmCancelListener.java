/*
 * Forwards a cancel-button click to ConfirmDialog.clicked with the target rewritten to the cancel
 * button, so the dialog takes its cancel branch; closesDialog always reports true.
 */
package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ConfirmCancelListener extends Overlay {
    final ConfirmDialog outer;

    ConfirmCancelListener(ConfirmDialog outer) {
        this.outer = outer;
    }

    @Override
    public final boolean closesDialog() {
        return true;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        event.setTarget(this.outer.cancelButton);
        this.outer.clicked(event, x, y);
    }
}
