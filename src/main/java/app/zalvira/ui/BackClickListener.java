/*
 * Touchable overlay on the favourites window's background panel; a click anywhere on that panel
 * calls hide on the owning window.
 */
package app.zalvira.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widget.Overlay;

final class BackClickListener extends Overlay{
    final FavoriteWinScreen owner;

    BackClickListener(FavoriteWinScreen owner){
        this.owner = owner;
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        owner.hide();
    }
}
