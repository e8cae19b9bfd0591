package northern.captain.seabattle.ui.widget;

import com.badlogic.gdx.g.a.b_2;

import northern.captain.seabattle.engine.widget.DragEvent;

/**
 * An actor dragged through a DragManager.
 */
public class DragPayload extends DragEvent {
    public DragPayload(b_2 actor) {
        super(actor);
    }
}
