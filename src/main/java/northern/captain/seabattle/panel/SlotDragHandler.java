/*
 * Hands the FieldSlot to DragPayload's constructor; the class adds nothing, so all drag behaviour
 * is DragPayload's.
 */
package northern.captain.seabattle.panel;

import northern.captain.seabattle.hud.FavoriteWindow;
import northern.captain.seabattle.dialog.widget.FieldSlot;
import northern.captain.seabattle.ui.widget.DragPayload;

/**
 * A slot of the build's favourites window, dragged.
 */
public final class SlotDragHandler extends DragPayload {
    public SlotDragHandler(FavoriteWindow owner, FieldSlot slot) {
        super(slot);
    }
}
