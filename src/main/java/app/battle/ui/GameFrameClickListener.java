package app.battle.ui;

import northern.captain.update.SoundManager;

/**
 * Footer area handler. Every touch switches the music to the next track.
 */
final class GameFrameClickListener extends com.badlogic.gdx.g.a.c.g {
    final MainMenuScreen menu;

    GameFrameClickListener(MainMenuScreen mainmenuscreen) {
        super();
        menu = mainmenuscreen;
    }

    @Override
    public final boolean a
            (com.badlogic.gdx.g.a.f event, float x, float y, int pointer, int button) {
        SoundManager.getInstance().nextTrack();
        return true;
    }
}
