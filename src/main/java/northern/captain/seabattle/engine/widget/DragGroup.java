package northern.captain.seabattle.engine.widget;

import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;
import com.badlogic.gdx.math.af;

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
		source.getActor().a(new h() {
			float downX, downY;
			boolean dragging;

			@Override
			public boolean a(f event, float x, float y, int pointer, int button) {
				downX = x;
				downY = y;
				dragging = false;
				return true;
			}

			@Override
			public void a(f event, float x, float y, int pointer) {
				int slop = GameEngine.instance.scale(5);
				dragging |= Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
			}

			@Override
			public void b(f event, float x, float y, int pointer, int button) {
				if (dragging) {
					drop(event, source);
				}
				dragging = false;
			}
		});
	}

	protected void drop(f event, DragEvent source) {
		af point = new af();
		for (DropTarget target : targets) {
			event.a(target.getActor(), point);
			if (point.d >= 0 && point.e >= 0 && point.d < target.getActor().l() && point.e < target.getActor().m()
					&& target.accepts(source)) {
				target.onDrop(source);
				return;
			}
		}
	}
}
