/*
 * Press listener on the main menu's logo area that moves the music on to the next track.
 */
package app.battle.ui;

import northern.captain.update.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class GameFrameClickListener extends ClickListener {
    final MainMenuScreen menu;

    GameFrameClickListener(MainMenuScreen mainmenuscreen) {
        super();
        menu = mainmenuscreen;
    }

    @Override
    public final boolean touchDown
            (InputEvent event, float x, float y, int pointer, int button) {
        SoundManager.getInstance().nextTrack();
        // Returning true claims the touch, so the track changes as soon as the press lands rather
        // than on release.
        return true;
    }
}
