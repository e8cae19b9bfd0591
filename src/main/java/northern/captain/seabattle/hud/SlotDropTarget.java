/*
 * A drop target on a favourites slot. It accepts only other slots and, on a drop, either saves or
 * swaps through the owner's panel.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.DragEvent;
import northern.captain.seabattle.engine.widget.DropTarget;
import northern.captain.seabattle.favorites.view.FavoriteSlot;

/**
 * One of slots 1 to 4 taking another slot: slot 0, the fleet on the board, is saved into it;
 * any other slot swaps layouts with it.
 */
public class SlotDropTarget extends DropTarget {
    final FavoriteWindow owner;

    public SlotDropTarget(FavoriteWindow owner, FavoriteSlot slot) {
        super(slot);
        this.owner = owner;
    }

    @Override
    public boolean accepts(DragEvent event) {
        // Only a FavoriteSlot other than this target is accepted, so a slot dropped on itself is
        // refused.
        return event.getActor() instanceof FavoriteSlot && event.getActor() != this.actor;
    }

    @Override
    public void onDrop(DragEvent event) {
        int from = ((FavoriteSlot) event.getActor()).getSlotIndex();
        int to = ((FavoriteSlot) this.actor).getSlotIndex();
        // Slot 0 is the live fleet, so dropping it saves the screen's current fleet into slot to;
        // any other pair swaps, for example 2 onto 3 swaps those two saved layouts.
        if (from == 0) {
            this.owner.panel.store(to, this.owner.owner.getScreen().getFleet());
        } else {
            this.owner.panel.swap(from, to);
        }
    }
}
