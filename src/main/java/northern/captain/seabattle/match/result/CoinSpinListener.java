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
 * Touch on the coin plays the effect, spins the coin group, then opens screen 15.
 */
final class CoinSpinListener extends Overlay {
    /** The outer screen. */
    final VictoryScreen					screen;

    /** The coin icon element. */
    final Image			coinActor;

    /** The coin icon group. */
    final Table					coinGroup;

    /**
     * Constructs a CoinSpinListener.
     * 
     * @param v the Victory screen
     * @param m coin icon
     * @param g coin group
     */
    CoinSpinListener(final VictoryScreen v, final Image m, final Table g) {
        this.screen = v;
        this.coinActor = m;
        this.coinGroup = g;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean onTouchDown(InputEvent event, float x, float y, int pointer,
            int button) {
        // Mirrors the star spin: 360 here against -360, offset sign flipped.
        ShipStyle scale = new Orbit(360.0f, -coinActor.getWidth() * 3.1f);
        Effects.instance().play();
        coinGroup.addAction(scale.create(0.0f, Actions.run(new CoinSpinContinueRunnable(this))));
        // Acts on touch down and consumes it, unlike the star, which waits for a click.
        return true;
    }
}
