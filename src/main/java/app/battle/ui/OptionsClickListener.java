package app.battle.ui;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widget.UiActions;

/**
 * Options button handler. It replays a slide on the button and opens the settings.
 */
final class OptionsClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final com.badlogic.gdx.scenes.scene2d.ui.Table target;
    final MainMenuScreen owner;

    OptionsClickListener
            (MainMenuScreen mainmenuscreen, com.badlogic.gdx.scenes.scene2d.ui.Table u) {
        super();
        owner = mainmenuscreen;
        target = u;
    }

    @Override
    public final void clicked
            (com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        target.clearActions();
        // The button moves by -350 scaled units, then by +350 scaled units, so it ends where it
        // started.
        target.addAction(UiActions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0.0F, 1.0F), UiActions
                .moveByEased(0.0F, GameEngine.display.scale(-350.0F), 1.0F, com.badlogic.gdx.math.Interpolation.smooth)),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(3.0F), UiActions
                .moveBy(0.0F, GameEngine.display.scale(350.0F), 0.2F), com.badlogic.gdx.scenes.scene2d.actions.Actions
                .alpha(1.0F, 1.0F)));
        Game.getInstance().showSettings();
    }
}
