/*
 * Passes the favourites window and the slot index unchanged to SlotClickListener, which supplies
 * all of the click handling.
 */
package northern.captain.seabattle.panel;

import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.hud.SlotClickListener;

/**
 * A tap on a slot of the build's favourites window selects that slot.
 */
public final class FieldClickListener extends SlotClickListener {
    public FieldClickListener(FavoriteWindow owner, int index) {
        super(owner, index);
    }
}
