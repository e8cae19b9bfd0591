/*
 * Passes the owner window and the target slot unchanged to SlotDropTarget, which supplies all of
 * the drop handling; nothing is added here.
 */
package northern.captain.seabattle.panel;

import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.dialog.widget.FieldSlot;
import northern.captain.seabattle.hud.SlotDropTarget;

/**
 * A slot of the build's favourites window taking another slot dropped on it.
 */
public final class SlotSwapHandler extends SlotDropTarget {
    public SlotSwapHandler(FavoriteWindow owner, FieldSlot slot) {
        super(owner, slot);
    }
}
