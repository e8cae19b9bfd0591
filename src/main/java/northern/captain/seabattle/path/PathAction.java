/*
 * Wraps a particle effect as a non-touchable scene2d actor that plays once, placed either at a
 * fixed offset or wherever a Path puts it each frame. start, also reachable through run, starts
 * the effect and registers the actor with the engine's path tracker. act removes the actor through
 * stop once the effect is complete. resolveTextures swaps each emitter's image for the atlas
 * sprite with the same base name.
 */
package northern.captain.seabattle.path;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.io.File;

import northern.captain.seabattle.game.GameEngine;
import com.badlogic.gdx.utils.Array;

/**
 * Plays an effect, optionally moving it along a path.
 * 
 */

public final class PathAction extends Actor implements Runnable {
	Path path;
	ParticleEffect actor;

	/**
	 * Delta of the last act call; draw passes it to ParticleEffect.draw, which advances the effect
	 * by that time as it draws.
	 */
	float lastDelta = (float)0.0;

	public final void setPath(Path path) {
		this.path = path;
	}

	public PathAction(ParticleEffect actor) {
		this.actor = actor;
		setTouchable(Touchable.disabled);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		actor.draw(batch, lastDelta);
	}

	@Override
	public final void act(float delta) {
		super.act(delta);
		// Completion is checked before moving, so a finished effect is removed without another
		// position update.
		if (actor.isComplete()) {
			stop();
			return;
		}

		if (path == null)
			actor.setPosition(offsetX, offsetY);
		else {
			path.update(delta);
			path.apply(actor);
		}

		lastDelta = delta;
	}

	public final ParticleEffect getActor() {
		return actor;
	}

	public final void resolveTextures(TextureAtlas atlas) {
		Array children = actor.getEmitters();
		for (int i = 0, n = children.size; i < n; i++) {
			ParticleEmitter child = (ParticleEmitter)children.get(i);
			String tr = child.getImagePath();

			if (tr != null) {
				// Backslashes become slashes before the name is taken, so fx\smoke.png yields
				// "smoke" once the extension is cut.
				File f = new File(tr.replace('\\', '/'));
				String fileId = f.getName();
				int dotIndex = fileId.lastIndexOf('.');
				if (dotIndex != -1) // has extension
					fileId = fileId.substring(0, dotIndex);
				Sprite region = GameEngine.engine.findRegion(atlas,
						fileId);
				child.setSprite(region);// use the region from the atlas
			}
		}
	}

	public final void start() {
		// Starting is skipped while the actor already has a parent; the path's duration, in
		// milliseconds, becomes the effect's duration.
		if (!hasParent()) {
			if (path != null)
				actor.setDuration(path.getDuration());
			actor.start();
			if (GameEngine.engine.pathTracker != null) {
				GameEngine.engine.pathTracker.track(this);
				GameEngine.engine.beginUpdate();
			}
		}
	}

	public final void stop() {
		// Only a parented actor is removed, so later calls do nothing.
		if (hasParent()) {
			remove();
			GameEngine.engine.endUpdate();
			setParent(null);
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
