package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * Tags the event with the cancel button, so the dialog's source check treats it as cancel.
 */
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
    public final void a(com.badlogic.gdx.g.a.f event, float x, float y) {
        event.a(this.outer.cancelButton);
        this.outer.a(event, x, y);
    }
}
