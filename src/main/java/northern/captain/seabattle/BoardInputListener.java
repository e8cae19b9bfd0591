package northern.captain.seabattle;

import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;

/**
 * Passes each touch callback to the matching FleetPlacementScreen handler with only its
 * coordinates; pointer and button are ignored.
 */
final class BoardInputListener extends h {
    final FleetPlacementScreen board;

    BoardInputListener(FleetPlacementScreen board) {
        this.board = board;
    }

    @Override
    public final boolean a(f event, float x, float y, int pointer, int button) {
        return this.board.onTouchDown(x, y);
    }

    @Override
    public final void b(f event, float x, float y, int pointer, int button) {
        this.board.onTouchUp(x, y);
    }

    @Override
    public final void a(f event, float x, float y, int pointer) {
        this.board.onTouchDragged(x, y);
    }
}
