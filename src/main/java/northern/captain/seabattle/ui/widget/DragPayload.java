/*
 * Wraps a dragged actor as a DragEvent, so that this package's DropTarget recognises and accepts
 * it.
 */
package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.engine.widget.DragEvent;

/**
 * An actor dragged through a DragManager.
 */
public class DragPayload extends DragEvent {
    public DragPayload(Actor actor) {
        super(actor);
    }
}
