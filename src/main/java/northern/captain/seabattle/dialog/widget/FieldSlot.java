/*
 * A favourites slot built from the hud layout element of its name. getIndex exposes the slot index
 * that FavoriteSlot keeps.
 */
package northern.captain.seabattle.dialog.widget;

import northern.captain.seabattle.engine.ui.widgets.Hud;
import northern.captain.seabattle.favorites.view.FavoriteSlot;
import northern.captain.seabattle.favorites.view.FavoritesPanel;

/**
 * A slot of the build's favourites window.
 */
public final class FieldSlot extends FavoriteSlot {
    public FieldSlot(String name, Hud hud, FavoritesPanel panel, int index) {
        super(name, hud, panel, index);
    }

    /**
     * The same value as getSlotIndex, the index the panel uses for this slot's layout.
     */
    public int getIndex() {
        return getSlotIndex();
    }
}
