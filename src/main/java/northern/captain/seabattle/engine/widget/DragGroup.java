/*
 * Keeps drop targets in an ordered list and attaches an input listener to each source's actor. The
 * listener records the touch-down point and marks a drag once any move goes past the scaled slop.
 * On touch-up it calls drop, which tests the targets in the order they were added and hands the
 * source to the first that contains the touch point and accepts it.
 */
package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import northern.captain.seabattle.game.GameEngine;

/**
 * Drag and drop between sources and targets: a touch on a source's actor that moves more than 5
 * units becomes a drag, and its release drops the source on the first target, in the order added,
 * that lies under the touch and accepts it. A touch that does not move stays a tap.
 */
public class DragGroup {
	protected final List<DropTarget> targets = new ArrayList<>();

	public void addTarget(DropTarget target) {
		targets.add(target);
	}

	public void addSource(final DragEvent source) {
		source.getActor().addListener(new InputListener() {
			// Each source gets its own listener, so this touch state is never shared between
			// sources.
			float downX, downY;
			boolean dragging;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				downX = x;
				downY = y;
				dragging = false;
				// Returning true claims the touch, so the later drag and up events reach this
				// listener.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				int slop = GameEngine.instance.scale(5);
				// Compared in the actor's local coordinates. If scale(5) gives 10, a move of 11
				// along either axis starts a drag. Once set, the flag stays set until touch-up.
				dragging |= Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (dragging) {
					drop(event, source);
				}
				// Reset on every release, so the next tap is not taken for a drag.
				dragging = false;
			}
		});
	}

	protected void drop(InputEvent event, DragEvent source) {
		Vector2 point = new Vector2();
		for (DropTarget target : targets) {
			// Converts the event's point into the target's local space, so the bounds test runs
			// from 0 to the target's width and height.
			event.toCoordinates(target.getActor(), point);
			if (point.x >= 0 && point.y >= 0 && point.x < target.getActor().getWidth() && point.y < target.getActor().getHeight()
					&& target.accepts(source)) {
				target.onDrop(source);
				// Stops at the first match, so a drop reaches at most one target. If no target
				// matches, nothing happens.
				return;
			}
		}
	}
}
