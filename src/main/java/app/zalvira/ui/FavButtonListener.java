/*
 * Touchable overlay registered as click group button 1 for the favourites window's fav button;
 * clicks reach callback's onFavClicked and are dropped while the callback is null.
 */
package app.zalvira.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widget.Overlay;

final class FavButtonListener extends Overlay {
    final FavoriteWinScreen owner;

    FavButtonListener(FavoriteWinScreen owner){
        this.owner = owner;
    }
    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        if (owner.callback != null) owner.callback.onFavClicked();
    }
}
