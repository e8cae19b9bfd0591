/*
 * Click listener bound to the OK button of AeFeatureDialog; a click first finishes the current
 * NoticeService page and only then closes the owning dialog.
 */
package app.zentalio.mini.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.engine.ui.ClickListener;
import northern.captain.update.NoticeService;

final class OkClickListener extends ClickListener {

    final AeFeatureDialog owner;

    OkClickListener(AeFeatureDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onClicked(InputEvent event, float x, float y) {
        NoticeService rootScreen = NoticeService.getInstance();
        Game.getInstance();
        // Finishing comes before close, while the dialog is still registered with Game.
        rootScreen.finish();
        this.owner.close();
    }
}
