package northern.captain.seabattle.match.result;

final class CoinSpinContinueRunnable implements Runnable {
    /** The owning listener. */
    final CoinSpinListener					spinner;

    /**
     * Constructs a CoinSpinContinueRunnable.
     * @param s the spinner
     */
    CoinSpinContinueRunnable(final CoinSpinListener s) {
        this.spinner = s;
    }

    @Override
    public void run() {
        // Shows screen 15 now; the reset that hides it runs later.
        spinner.screen.navigator.show(15);
        spinner.screen.runLater(new CoinSpinFinishRunnable(this));
    }
}
