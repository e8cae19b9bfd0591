package northern.captain.seabattle.match.result;

import northern.captain.update.Effects;

final class DelayedAdRunnable implements Runnable {
    /** The outer screen. */
    final VictoryScreen screen;

    /**
     * Constructs a DelayedAdRunnable.
     * @param s the victory screen
     */
    DelayedAdRunnable(final VictoryScreen s) {
        this.screen = s;
    }

    @Override
    public void run() {
        // Posted from layoutResult with a 2000 ms delay; it only stops Effects.
        Effects.instance().stop();
    }
}
