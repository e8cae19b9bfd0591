package northern.captain.seabattle.match.result;

final class StarSpinContinueRunnable implements Runnable {
    /** The owning listener. */
    final StarSpinListener				spinner;

    /**
     * Constructs a StarSpinContinueRunnable.
     * @param s the spinner
     */
    StarSpinContinueRunnable(final StarSpinListener s) {
        this.spinner = s;
    }

    @Override
    public void run() {
        // Shows screen 2 now; the reset that hides it runs later.
        spinner.screen.navigator.show(2);
        spinner.screen.runLater(new StarSpinFinishRunnable(this));
    }
}
