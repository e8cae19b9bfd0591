/*
 * Makes the dragged slot the drag event's actor, which SlotDropTarget reads back on a drop.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.DragEvent;
import northern.captain.seabattle.favorites.view.FavoriteSlot;

/**
 * A favourites slot, dragged.
 */
final class SlotDragSource extends DragEvent {
    SlotDragSource(FavoriteWindow owner, FavoriteSlot slot) {
        super(slot);
    }
}
