package northern.captain.seabattle.match.result;

/**
 * One polling tick on the owning screen.
 */
final class PollRunnable implements Runnable {

    /** The outer screen. */
    final ChallengeBaseScreen	screen;

    /**
     * Constructor.
     * 
     * @param screen the containing screen
     */
    PollRunnable(ChallengeBaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.pollChallenge();
    }

}
