/*
 * Click listener that AeFeatureDialog binds to its Cancel button; a click closes the owning dialog
 * with its fade-out and does nothing else.
 */
package app.zentalio.mini.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.engine.ui.ClickListener;

final class CancelClickListener extends ClickListener {

    final AeFeatureDialog owner;

    CancelClickListener(AeFeatureDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onClicked(InputEvent event, float x, float y) {
        this.owner.close();
    }
}
