package app.zalvira.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.dialog.widget.FieldSlot;
import northern.captain.seabattle.ui.widget.DragPayload;
import northern.captain.seabattle.ui.widget.DropTarget;

/**
 * Drop target over the callback's view. Dropping a field slot here selects that slot's index.
 */
final class FieldTapHandler extends DropTarget{
    final FavoriteWinScreen owner;

    FieldTapHandler(FavoriteWinScreen owner, Actor stage){
        super(stage);
        this.owner = owner;
    }

    @Override
    public final boolean accepts(DragPayload element) {
        // Exact class match, so subclasses of FieldSlot are rejected.
        return element.getActor().getClass() == FieldSlot.class;
    }
    @Override
    public final void drop(DragPayload element) {
        FieldSlot f = (FieldSlot) element.getActor();
        owner.select(f.getIndex());
    }
}
