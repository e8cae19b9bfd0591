/*
 * Adds to the engine's Hud a factory for match effects: a one-emitter particle effect wrapped in a
 * PathAction and placed at a slot actor.
 */
package northern.captain.seabattle.ui.widget.assets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.path.PathAction;

/**
 * The widgets of the match screens, with their effects.
 */
public class Hud extends northern.captain.seabattle.engine.ui.widgets.Hud {

    /** An effect drawing the atlas picture of its name where the slot stands. */
    public PathAction createEffect(String name, Actor slot, TextureAtlas atlas) {
        ParticleEffect particles = new ParticleEffect();
        // A single emitter is named after the effect; resolveTextures then looks its picture up in
        // the atlas.
        particles.emitters.add(new ParticleEmitter(name));
        PathAction effect = new PathAction(particles);
        effect.resolveTextures(atlas);
        // The slot's position is read once and truncated to whole pixels. The effect gets only
        // these numbers, so moving the slot later does not move it.
        effect.setOffset((int) slot.getX(), (int) slot.getY());
        return effect;
    }
}
