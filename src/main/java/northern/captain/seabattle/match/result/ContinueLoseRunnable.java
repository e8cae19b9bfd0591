package northern.captain.seabattle.match.result;

final class ContinueLoseRunnable implements Runnable {
    /** The outer listener. */
    final ContinueListener listener;

    /**
     * Constructs a ContinueLoseRunnable.
     * @param listener the continue listener
     */
    ContinueLoseRunnable(final ContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Hides screen 1, which ContinueListener showed on the unranked path.
        listener.screen.navigator.hide(1);
    }
}
