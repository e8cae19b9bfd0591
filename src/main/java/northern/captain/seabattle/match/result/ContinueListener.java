/*
 * Handles a touch on the victory screen's main group. It plays the effect, clears the pending
 * state and rebuilds the board. It then picks one of two overlays by whether the session has a
 * ranked position, starts the medal action, and queues a runnable that hides that overlay again.
 */
package northern.captain.seabattle.match.result;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import northern.captain.update.ShipStyle;
import northern.captain.update.Effects;
import northern.captain.seabattle.scores.HiscoreScreen;
import northern.captain.seabattle.gfx.ui.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ContinueListener extends Overlay {
    final VictoryScreen screen;

    final Image actor;

    /**
     * Built by VictoryScreen as a Bounce sized from the medal height; each touch makes a new
     * action from it.
     */
    final ShipStyle result;

    ContinueListener(final VictoryScreen v, final Image actor, final ShipStyle result) {
        this.screen = v;
        this.actor = actor;
        this.result = result;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean onTouchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        Effects.instance().play();
        screen.game.pendingMode = 128;
        screen.game.pendingUser = null;
        screen.applyState();
        // A position of -1 means no rank. Otherwise the hiscore screen is set to mode 1 for any
        // non-zero session mode and to 0 for mode 0.
        if (screen.game.session.getRank().getPosition() != -1) {
            ((HiscoreScreen) screen.navigator.getScreen(78))
                .setMode(screen.game.session.getMode() != 0 ? 1 : 0);
            screen.navigator.show(5);
            this.actor.addAction(result.create(0.0f));
            screen.runLater(new ContinueWinRunnable(this));
        } else {
            screen.navigator.show(1);
            this.actor.addAction(result.create(0.0f));
            screen.runLater(new ContinueLoseRunnable(this));
        }
        return true;
    }
}
