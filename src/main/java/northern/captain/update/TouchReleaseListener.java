package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * Overlay that closes the owning MessageDialog and then notifies it, on any release.
 */
final class TouchReleaseListener extends Overlay {
    final MessageDialog outer;

    TouchReleaseListener(MessageDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void a(com.badlogic.gdx.g.a.f event, float x, float y) {
        // A release bubbling up from a button that already closed the box notifies nothing.
        if (outer.overlay == null) return;
        outer.close();
        outer.notifyClosed();
    }

    /**
     * Always reports that it closes the dialog.
     */
    @Override
    public final boolean closesDialog() {
        return true;
    }
}
