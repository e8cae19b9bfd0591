/*
 * Drop target on the placement screen's actor that applies a favorite slot dropped onto the board.
 */
package northern.captain.seabattle.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.engine.widget.DragEvent;
import northern.captain.seabattle.engine.widget.DropTarget;
import northern.captain.seabattle.favorites.view.FavoriteSlot;

final class SelectListener extends DropTarget {
    final FavoriteWindow owner;

    SelectListener(FavoriteWindow parent, Actor actor) {
        super(actor);
        this.owner = parent;
    }

    @Override
    public final boolean accepts(DragEvent event) {
        // An exact class check with no index filter, so slot 0 can be applied too, unlike with
        // CollectListener.
        return event.getActor().getClass() == FavoriteSlot.class;
    }

    @Override
    public final void onDrop(DragEvent event) {
        FavoriteSlot button = (FavoriteSlot) event.getActor();
        // select may leave the window open when the favorite cannot be applied.
        this.owner.select(button.getSlotIndex());
    }
}
