package northern.captain.seabattle.core;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameMode;
import northern.captain.seabattle.engine.screens.SetupScreen;
import northern.captain.seabattle.ui.ScreenManager;

/**
 * The screen manager a setup or battle screen is registered with.
 */
public class ScreenHost extends ScreenManager {

    /** How the games are played, from the game's state. */
    public GameMode getOptions() {
        return Game.getInstance().getState().settings;
    }

    /** A setup screen is also screen 1, the new game the menus and results show. */
    @Override
    public void register(int id, northern.captain.seabattle.view.Screen screen) {
        super.register(id, screen);
        if (screen instanceof SetupScreen) {
            super.register(1, screen);
        }
    }
}
