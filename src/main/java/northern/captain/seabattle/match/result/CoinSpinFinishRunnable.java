/*
 * Last step of the coin-spin sequence, queued by CoinSpinContinueRunnable through runLater: it
 * sets pendingMode to 128, clears pendingUser, rebuilds the board, hides overlay 15 and refreshes
 * the navigator.
 */
package northern.captain.seabattle.match.result;

final class CoinSpinFinishRunnable implements Runnable {
    /** The owning runnable. */
    final CoinSpinContinueRunnable					spinner;

    /**
     * Constructs a CoinSpinFinishRunnable.
     * @param s the spinner
     */
    CoinSpinFinishRunnable(final CoinSpinContinueRunnable s) {
        this.spinner = s;
    }

    @Override
    public void run() {
        spinner.spinner.screen.game.pendingMode = 128;
        spinner.spinner.screen.game.pendingUser = null;
        spinner.spinner.screen.applyState();
        spinner.spinner.screen.navigator.hide(15);
        spinner.spinner.screen.navigator.refresh();
    }
}
