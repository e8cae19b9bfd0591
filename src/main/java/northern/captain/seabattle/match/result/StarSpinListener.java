package northern.captain.seabattle.match.result;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import northern.captain.update.ShipStyle;
import northern.captain.update.Effects;
import northern.captain.seabattle.gfx.ui.Overlay;
import northern.captain.seabattle.gfx.ui.Orbit;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Click on the star plays the effect, spins the star group, then opens screen 2.
 */
final class StarSpinListener extends Overlay {
    /** The outer screen. */
    final VictoryScreen					screen;

    /** The star icon element. */
    final Image			starActor;

    /** The star icon group. */
    final Table					starGroup;

    /**
     * Constructs a StarSpinListener.
     * 
     * @param v the Victory screen
     * @param m star icon
     * @param g star group
     */
    StarSpinListener(final VictoryScreen v, final Image m, final Table g) {
        this.screen = v;
        this.starActor = m;
        this.starGroup = g;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public void onClick(InputEvent event, float x, float y) {
        // Mirrors the coin spin: -360 here against 360, offset sign flipped.
        ShipStyle scale = new Orbit(-360.0f, starActor.getWidth() * 3.1f);
        Effects.instance().play();
        starGroup.addAction(scale.create(0.0f, Actions.run(new StarSpinContinueRunnable(this))));
    }

}
