package northern.captain.seabattle.match.result;

final class ContinueWinRunnable implements Runnable {
    /** The outer listener. */
    final ContinueListener listener;

    /**
     * Constructs a ContinueWinRunnable.
     * @param listener the continue listener
     */
    ContinueWinRunnable(final ContinueListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Hides screen 5, which ContinueListener showed on the ranked path.
        listener.screen.navigator.hide(5);
    }
}
