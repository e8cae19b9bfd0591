/*
 * Menu button listener for the local game: onPrepare preloads the next screen and always returns
 * true, and a click calls startAndroidGame.
 */
package app.battle.ui;

import northern.captain.seabattle.ui.widget.MenuButtonListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class StartGameListener extends MenuButtonListener {
    final MainMenuScreen owner;

    StartGameListener
            (MainMenuScreen mainmenuscreen) {
        super();
        owner = mainmenuscreen;
    }

    @Override
    public final void clicked
            (InputEvent event, float x, float y) {

        owner.startAndroidGame();
    }

    @Override
    public final boolean onPrepare() {
        owner.preloadGameScreen();
        return true;
    }
}
