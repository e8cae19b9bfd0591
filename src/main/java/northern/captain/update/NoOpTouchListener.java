package northern.captain.update;

import northern.captain.seabattle.ui.widgets.Overlay;

/**
 * Overlay that ignores the release but still reports that it closes the dialog.
 */
final class NoOpTouchListener extends Overlay {
    final MessageDialog outer;

    NoOpTouchListener(MessageDialog outer) {
        super();
        this.outer = outer;
    }

    @Override
    public final void a(com.badlogic.gdx.g.a.f event, float x, float y) {
    }

    @Override
    public final boolean closesDialog() {
        return true;
    }
}
