/*
 * Passes scene2d touch events, with their actor-local coordinates, on to the placement screen's
 * handlers and drops the pointer and button.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BoardInputListener extends InputListener {
    final FleetPlacementScreen board;

    BoardInputListener(FleetPlacementScreen board) {
        this.board = board;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Scene2d sends the later drag and up events for this touch only if this returns true.
        return this.board.onTouchDown(x, y);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.board.onTouchUp(x, y);
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        this.board.onTouchDragged(x, y);
    }
}
