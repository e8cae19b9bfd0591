package northern.captain.seabattle.path;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;
import com.badlogic.gdx.graphics.g2d.z;

import java.io.File;

import northern.captain.seabattle.game.GameEngine;

/**
 * Plays an effect, optionally moving it along a path.
 * 
 */

public final class PathAction extends b_2 implements Runnable {
	Path path;
	h actor;

	float lastDelta = (float)0.0;

	public final void setPath(Path path) {
		this.path = path;
	}

	public PathAction(h actor) {
		this.actor = actor;
		a(l.disabled);
	}

	@Override
	public final void a(y batch, float parentAlpha) {
		actor.a((y)batch, (float)lastDelta);
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		if (actor.b()) {
			stop();
			return;
		}

		if (path == null)
			actor.a(offsetX, offsetY);
		else {
			path.update(delta);
			path.apply(actor);
		}

		lastDelta = delta;
	}

	public final h getActor() {
		return actor;
	}

	public final void resolveTextures(z atlas) {
		com.badlogic.gdx.utils.a_2 children = actor.d();
		for (int i = 0, n = children.b; i < n; i++) {
			i child = (i)children.a(i);
			String tr = child.e();

			if (tr != null) {
				File f = new File(tr.replace('\\', '/'));
				String fileId = f.getName();
				int dotIndex = fileId.lastIndexOf('.');
				if (dotIndex != -1) // has extension
					fileId = fileId.substring(0, dotIndex);
				x region = GameEngine.engine.findRegion(atlas,
						fileId);
				child.a(region);// use the region from the atlas
			}
		}
	}

	public final void start() {
		if (!f()) {
			if (path != null)
				actor.a(path.getDuration());
			actor.a();
			if (GameEngine.engine.pathTracker != null) {
				GameEngine.engine.pathTracker.track(this);
				GameEngine.engine.beginUpdate();
			}
		}
	}

	public final void stop() {
		if (f()) {
			a();
			GameEngine.engine.endUpdate();
			a((com.badlogic.gdx.g.a.e)null);
		}
	}

	private int offsetX, offsetY;

	public final void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	@Override
	public final void run() {
		start();
	}
}
