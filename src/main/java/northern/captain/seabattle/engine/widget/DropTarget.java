package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.b_2;

/**
 * An actor that takes the drags it accepts when they are released over it.
 */
public abstract class DropTarget {
	protected final b_2 actor;

	public DropTarget(b_2 actor) {
		this.actor = actor;
	}

	public b_2 getActor() {
		return actor;
	}

	public abstract boolean accepts(DragEvent event);

	public abstract void onDrop(DragEvent event);
}
