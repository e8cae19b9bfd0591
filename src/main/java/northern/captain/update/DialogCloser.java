/*
 * Runnable that disposes the ConfirmDialog it was given each time it runs.
 */
package northern.captain.update;

/**
 * Runs when the confirm dialog's hide effect ends and drops its widgets.
 */
final class DialogCloser implements Runnable {
    final ConfirmDialog dialog;

    DialogCloser(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dispose();
    }
}
