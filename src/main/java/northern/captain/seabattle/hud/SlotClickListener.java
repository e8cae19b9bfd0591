/*
 * A click listener for one favourites slot. It is always touchable and passes its fixed slot index
 * to the owning window's select. Both methods are final, so subclasses cannot change which slot a
 * tap picks.
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.InputHandler;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A tap on a favourites slot applies its layout.
 */
public class SlotClickListener extends InputHandler {
    final FavoriteWindow owner;
    final int index;

    public SlotClickListener(FavoriteWindow owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean isTouchable() {
        return true;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.owner.select(this.index);
    }
}
