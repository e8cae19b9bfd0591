/*
 * Handler for the favorites window's auto button: a click calls proceed on the window's owner and
 * does nothing when no owner is set.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.InputHandler;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ProceedListener extends InputHandler {
    final FavoriteWindow owner;

    ProceedListener(FavoriteWindow parent) {
        this.owner = parent;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.owner.owner != null) {
            this.owner.owner.proceed();
        }
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }
}
