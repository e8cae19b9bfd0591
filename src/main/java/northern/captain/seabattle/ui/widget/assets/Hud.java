package northern.captain.seabattle.ui.widget.assets;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.path.PathAction;

/**
 * The widgets of the match screens, with their effects.
 */
public class Hud extends northern.captain.seabattle.engine.ui.widgets.Hud {

    /** An effect drawing the atlas picture of its name where the slot stands. */
    public PathAction createEffect(String name, b_2 slot, z atlas) {
        h particles = new h();
        particles.emitters.add(new i(name));
        PathAction effect = new PathAction(particles);
        effect.resolveTextures(atlas);
        effect.setOffset((int) slot.j(), (int) slot.k());
        return effect;
    }
}
