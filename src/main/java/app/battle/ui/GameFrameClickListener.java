package app.battle.ui;

import northern.captain.update.SoundManager;

/**
 * Footer area handler. Every touch switches the music to the next track.
 */
final class GameFrameClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final MainMenuScreen menu;

    GameFrameClickListener(MainMenuScreen mainmenuscreen) {
        super();
        menu = mainmenuscreen;
    }

    @Override
    public final boolean touchDown
            (com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        SoundManager.getInstance().nextTrack();
        return true;
    }
}
