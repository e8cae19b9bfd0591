/*
 * Drag state for the classic weapon; when the drag ends it sets its drag size to one board cell,
 * read from the target screen's resources.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.ShipDragState;

final class ClassicShotAction extends ShipDragState {
    final ClassicShotListener listener;
    final FleetPlacementScreen game;

    ClassicShotAction(ClassicShotListener listener, FleetPlacementScreen screen, FleetPlacementScreen targetScreen) {
        super(screen);
        this.listener = listener;
        this.game = targetScreen;
    }

    @Override
    public final void onEnd() {
        // The cell size comes from the target screen, not from the screen passed to super;
        // ClassicShotListener passes the same screen for both.
        this.dragWidth = this.game.getResources().cellWidth;
        this.dragHeight = this.game.getResources().cellHeight;
    }
}
