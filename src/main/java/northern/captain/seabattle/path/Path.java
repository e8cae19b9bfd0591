package northern.captain.seabattle.path;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

/**
 * Path that moves a target over time.
 * 
 */
public interface Path {
	void update(float delta);

	void apply(ParticleEffect actor);

	int getDuration();
}
