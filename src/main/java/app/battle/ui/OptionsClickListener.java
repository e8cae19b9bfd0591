/*
 * Click handler for the options button that animates the button out and back and opens the
 * settings dialog through Game.
 */
package app.battle.ui;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widget.UiActions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsClickListener extends ClickListener {
    final Table target;
    final MainMenuScreen owner;

    OptionsClickListener
            (MainMenuScreen mainmenuscreen, Table u) {
        super();
        owner = mainmenuscreen;
        target = u;
    }

    @Override
    public final void clicked
            (InputEvent event, float x, float y) {
        // Clearing first drops the fade-in queued by onResize or an earlier click. The button then
        // fades out while easing down by scale(350) over one second, waits three seconds, moves
        // back up the same distance in 0.2 seconds and fades in over one second, ending where it
        // started.
        target.clearActions();
        target.addAction(UiActions.sequence(Actions.parallel(Actions.alpha(0.0F, 1.0F), UiActions
                .moveByEased(0.0F, GameEngine.display.scale(-350.0F), 1.0F, Interpolation.smooth)),
                Actions.delay(3.0F), UiActions
                .moveBy(0.0F, GameEngine.display.scale(350.0F), 0.2F), Actions
                .alpha(1.0F, 1.0F)));
        Game.getInstance().showSettings();
    }
}
