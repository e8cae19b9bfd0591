/*
 * Menu button listener for the web game: onPrepare passes on the result of canStartWebGame, which
 * shows a toast and returns false when the platform reports a message, and a click calls
 * startWebGame.
 */
package app.battle.ui;

import northern.captain.seabattle.ui.widget.MenuButtonListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class WebGameListener extends MenuButtonListener {
    final MainMenuScreen owner;

    WebGameListener
            (MainMenuScreen mainmenuscreen) {
        super();
        owner = mainmenuscreen;
    }

    @Override
    public final boolean onPrepare() {
        return owner.canStartWebGame();
    }

    @Override
    public final void clicked
            (InputEvent event, float x, float y) {

        owner.startWebGame();
    }
}
