package northern.captain.seabattle.match.result;

import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.GameHandler;
import northern.captain.seabattle.view.ScreenManager;

/**
 * Challenge screen that also refreshes the current board while the session is in mode 1.
 */
public abstract class OnlineChallengeScreen extends ChallengeBaseScreen implements GameHandler {

    /**
     * Constructor.
     * 
     * @param manager screen manager
     * @param game game state
     */
    public OnlineChallengeScreen(ScreenManager manager, GameState game) {
        super(manager, game);
        // The most recently constructed instance becomes currentScreen.
        currentScreen = this;
    }

    /* Implementation of the Refreshable interface */
    @Override
    public final void refreshIfWaiting() {
        // ensure we are waiting
        if (engine.session.getMode() == 1) {
            // refresh the current board
            engine.current.refresh();
        }
    }

    @Override
    public final void resetCounterAndStart() {
        // Cleared on every restart, so onError numbering starts at 1 again.
        this.errorCount = 0;
        super.resetCounterAndStart();
    }

}
