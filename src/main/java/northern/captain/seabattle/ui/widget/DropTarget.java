/*
 * Narrows the engine's drop target to DragPayload events. accepts turns away any other event
 * before the subclass sees it, and onDrop hands the payload on to drop.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.engine.widget.DragEvent;

/**
 * A drop target taking only the payloads of a DragManager.
 */
public abstract class DropTarget extends northern.captain.seabattle.engine.widget.DropTarget {
    public DropTarget(Actor actor) {
        super(actor);
    }

    public abstract boolean accepts(DragPayload element);

    public abstract void drop(DragPayload element);

    @Override
    public final boolean accepts(DragEvent event) {
        return event instanceof DragPayload && accepts((DragPayload) event);
    }

    @Override
    public final void onDrop(DragEvent event) {
        // Casts without checking, so it relies on accepts having turned away other events. Any
        // other event type here would throw ClassCastException.
        drop((DragPayload) event);
    }
}
