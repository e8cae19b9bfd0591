/*
 * Base for drop targets. DragGroup calls onDrop only after the touch lies inside the actor and
 * accepts returned true.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that takes the drags it accepts when they are released over it.
 */
public abstract class DropTarget {
	protected final Actor actor;

	public DropTarget(Actor actor) {
		this.actor = actor;
	}

	public Actor getActor() {
		return actor;
	}

	public abstract boolean accepts(DragEvent event);

	public abstract void onDrop(DragEvent event);
}
