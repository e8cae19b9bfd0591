package app.zalvira.ui;

import com.badlogic.gdx.g.a.f;

import northern.captain.seabattle.ui.widget.Overlay;

/**
 * Closes the owning window on any touch of the background panel.
 */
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
    public final void a(f e, float x, float y) {
        owner.hide();
    }
}
