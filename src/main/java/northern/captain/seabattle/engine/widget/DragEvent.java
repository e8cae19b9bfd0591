package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.b_2;

/**
 * An actor that can be dragged onto drop targets; the drag hands it to them.
 */
public class DragEvent {
	protected final b_2 actor;

	public DragEvent(b_2 actor) {
		this.actor = actor;
	}

	public b_2 getActor() {
		return actor;
	}
}
