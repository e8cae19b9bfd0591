/*
 * Data holder for Resources: the actor, priority and listener are set when it is built. target,
 * the offsets and scale keep their defaults (null and 0) until they are assigned.
 */
package northern.captain.update;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.ui.widgets.Overlay;

final class PendingEvent {
    final Resources owner;
    Actor actor;
    int priority;
    Overlay listener;
    ShipStyle target;
    float offsetX;
    float offsetY;
    float scale;

    PendingEvent(Resources owner, int priority, Actor actor, Overlay listener) {
        this.owner = owner;
        this.actor = actor;
        this.priority = priority;
        this.listener = listener;
    }
}
