/*
 * Handler for the favorite button that flips the favorites window: hide when shown is true, show
 * otherwise, so FavoriteWindow's transition hooks run once per click.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.InputHandler;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ToggleListener extends InputHandler {
    final FavoriteWindow owner;

    ToggleListener(FavoriteWindow parent) {
        this.owner = parent;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.owner.shown) {
            this.owner.hide();
        }
        else {
            this.owner.show();
        }
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }
}
