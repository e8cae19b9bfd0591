package northern.captain.seabattle.match.result;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.u;

import northern.captain.update.ShipStyle;
import northern.captain.update.Effects;
import northern.captain.seabattle.gfx.ui.Overlay;
import northern.captain.seabattle.gfx.ui.Orbit;

/**
 * Touch on the coin plays the effect, spins the coin group, then opens screen 15.
 */
final class CoinSpinListener extends Overlay {
    /** The outer screen. */
    final VictoryScreen					screen;

    /** The coin icon element. */
    final e			coinActor;

    /** The coin icon group. */
    final u					coinGroup;

    /**
     * Constructs a CoinSpinListener.
     * 
     * @param v the Victory screen
     * @param m coin icon
     * @param g coin group
     */
    CoinSpinListener(final VictoryScreen v, final e m, final u g) {
        this.screen = v;
        this.coinActor = m;
        this.coinGroup = g;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public boolean onTouchDown(com.badlogic.gdx.g.a.f actor, float x, float y, int pointer,
            int button) {
        // Mirrors the star spin: 360 here against -360, offset sign flipped.
        ShipStyle scale = new Orbit(360.0f, -coinActor.l() * 3.1f);
        Effects.instance().play();
        coinGroup.a(scale.create(0.0f, com.badlogic.gdx.g.a.a.a_2.a(new CoinSpinContinueRunnable(this))));
        // Acts on touch down and consumes it, unlike the star, which waits for a click.
        return true;
    }
}
