/*
 * Particle effect whose dispose does not call the superclass version; it only detaches each
 * emitter's sprite by setting it to null.
 */
package northern.captain.seabattle.path;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;

/**
 * Clears the sprite of every child in dispose().
 * 
 */

public final class ResettableGroup extends ParticleEffect {
	@Override
	public final void dispose() {
		Array children = getEmitters();
		for (int i = 0, n = children.size; i < n; i++)
			((ParticleEmitter)children.get(i)).setSprite(null);
	}
}
