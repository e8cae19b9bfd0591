package app.zalvira.ui;

import com.badlogic.gdx.g.a.f;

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
    public final void a(f e, float x, float y) {
        // Taps do nothing while callback is null.
        if (owner.callback != null) owner.callback.onFavClicked();
    }
}
