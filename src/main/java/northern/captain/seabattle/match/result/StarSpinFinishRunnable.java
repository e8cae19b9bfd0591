/*
 * Last step of the star-spin sequence, queued by StarSpinContinueRunnable through runLater: it
 * sets pendingMode to 128, clears pendingUser, rebuilds the board, hides overlay 2 and refreshes
 * the navigator.
 */
package northern.captain.seabattle.match.result;

final class StarSpinFinishRunnable implements Runnable {

    /** The owning runnable. */
    final StarSpinContinueRunnable					spinner;

    /**
     * Constructs a StarSpinFinishRunnable.
     * @param s the spinner to close
     */
    StarSpinFinishRunnable(final StarSpinContinueRunnable s) {
        this.spinner = s;
    }

    @Override
    public void run() {
        spinner.spinner.screen.game.pendingMode = 128;
        spinner.spinner.screen.game.pendingUser = null;
        spinner.spinner.screen.applyState();
        spinner.spinner.screen.navigator.hide(2);
        spinner.spinner.screen.navigator.refresh();
    }
}
