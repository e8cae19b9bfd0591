/*
 * When run, calls dispose on the AeFeatureDialog given at construction; every run disposes that
 * same dialog again.
 */
package app.zentalio.mini.dialog;

/**
 * Runs when the notice has faded out and drops its widgets.
 */
final class CloseAction implements Runnable {

    final AeFeatureDialog dialog;

    CloseAction(AeFeatureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dispose();
    }
}
