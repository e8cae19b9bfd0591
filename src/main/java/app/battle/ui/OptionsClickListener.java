package app.battle.ui;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widget.UiActions;

/**
 * Options button handler. It replays a slide on the button and opens the settings.
 */
final class OptionsClickListener extends com.badlogic.gdx.g.a.c.g {
    final com.badlogic.gdx.g.a.b.u target;
    final MainMenuScreen owner;

    OptionsClickListener
            (MainMenuScreen mainmenuscreen, com.badlogic.gdx.g.a.b.u u) {
        super();
        owner = mainmenuscreen;
        target = u;
    }

    @Override
    public final void a
            (com.badlogic.gdx.g.a.f event, float x, float y) {
        target.c();
        // The button moves by -350 scaled units, then by +350 scaled units, so it ends where it
        // started.
        target.a(UiActions.sequence(com.badlogic.gdx.g.a.a.a_2.b(com.badlogic.gdx.g.a.a.a_2.b(0.0F, 1.0F), UiActions
                .moveByEased(0.0F, GameEngine.display.scale(-350.0F), 1.0F, com.badlogic.gdx.math.b.v)),
                com.badlogic.gdx.g.a.a.a_2.a(3.0F), UiActions
                .moveBy(0.0F, GameEngine.display.scale(350.0F), 0.2F), com.badlogic.gdx.g.a.a.a_2
                .b(1.0F, 1.0F)));
        Game.getInstance().showSettings();
    }
}
