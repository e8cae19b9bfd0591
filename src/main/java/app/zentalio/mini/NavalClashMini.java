/*
 * After the inherited initScreen runs, replaces the renderer with a ShipRenderer built from this
 * screen's mode, config and asset color, plus a fixed title.
 */
package app.zentalio.mini;

import northern.captain.seabattle.GameScreen;
import northern.captain.seabattle.ShipRenderer;

public final class NavalClashMini extends GameScreen {

    @Override
    protected final void initScreen() {
        super.initScreen();
        this.renderer = new ShipRenderer(
                this,
                mode,
                0,
                1,
                config,
                "Naval Clash Mini",
                this.assets.color
        );
    }
}
