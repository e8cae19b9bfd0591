/*
 * Puts both kinds of drag participant into the group through one overloaded add. A DragEvent
 * becomes a source and an engine DropTarget becomes a target, the overload being chosen by the
 * argument's static type.
 */
package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.engine.widget.DragEvent;
import northern.captain.seabattle.engine.widget.DragGroup;

/**
 * A drag group taking its sources and targets through one add.
 */
public class DragManager extends DragGroup {
    public void add(DragEvent source) {
        addSource(source);
    }

    public void add(northern.captain.seabattle.engine.widget.DropTarget target) {
        addTarget(target);
    }
}
