/*
 * Wraps the actor being dragged so DragGroup and DropTarget can pass it around. The actor is fixed
 * at construction.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that can be dragged onto drop targets; the drag hands it to them.
 */
public class DragEvent {
	protected final Actor actor;

	public DragEvent(Actor actor) {
		this.actor = actor;
	}

	public Actor getActor() {
		return actor;
	}
}
