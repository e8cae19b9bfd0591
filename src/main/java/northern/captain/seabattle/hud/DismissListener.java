/*
 * Click handler on the favorites window background; it hides the owner window, which also posts
 * the leave step when the window was shown.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.InputHandler;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DismissListener extends InputHandler {
    final FavoriteWindow owner;

    DismissListener(FavoriteWindow parent) {
        this.owner = parent;
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.hide();
    }
}
