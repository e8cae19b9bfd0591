/*
 * Drop target on the garbage image that empties whichever favorite slot is dropped on it; slot 0
 * is never cleared.
 */
package northern.captain.seabattle.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.widget.DragEvent;
import northern.captain.seabattle.engine.widget.DropTarget;
import northern.captain.seabattle.favorites.view.FavoriteSlot;

final class CollectListener extends DropTarget {
    final FavoriteWindow owner;

    CollectListener(FavoriteWindow parent, Actor actor) {
        super(actor);
        this.owner = parent;
    }

    @Override
    public final boolean accepts(DragEvent event) {
        // getClass() == matches FavoriteSlot exactly, so subclasses are refused, and slot 0 is
        // refused as well.
        return event.getActor().getClass() == FavoriteSlot.class && ((FavoriteSlot) event.getActor()).getSlotIndex() != 0;
    }

    @Override
    public final void onDrop(DragEvent event) {
        FavoriteSlot slot = (FavoriteSlot) event.getActor();
        if (slot.getSlotIndex() != 0) {
            this.owner.panel.clearSlot(slot.getSlotIndex());
        }

        // Layout runs after every drop, even when nothing was cleared.
        GameEngine.sceneRoot.layout();
    }
}
