/*
 * Fleet placement screen whose board asset loading and board drawing are both empty overrides, so
 * the inherited screen runs without loading or drawing a board.
 */
package app.zentalio.mini;

import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.game.GameEngine;

public final class SilentStage extends FleetPlacementScreen {

    public SilentStage(GameEngine engine) {
        super(engine);
    }

    @Override
    protected final void loadBoardAssets() {}

    @Override
    protected final void drawBoard(Batch spriteBatch, float delta) {}
}
