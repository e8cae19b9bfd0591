/*
 * Touchable overlay for the favourites window's auto button, added as click group id 2; clicks
 * reach the window callback's onAutoClicked and are dropped while the callback is null.
 */
package app.zalvira.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import northern.captain.seabattle.ui.widget.Overlay;

final class AutoButtonListener extends Overlay {
    final FavoriteWinScreen owner;

    AutoButtonListener(FavoriteWinScreen owner){
        this.owner = owner;
    }
    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent e, float x, float y) {
        if (owner.callback != null) owner.callback.onAutoClicked();
    }
}
