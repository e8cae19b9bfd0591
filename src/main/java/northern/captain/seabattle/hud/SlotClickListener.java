package northern.captain.seabattle.hud;

import northern.captain.seabattle.engine.widget.InputHandler;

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
    public final boolean f() {
        return true;
    }

    @Override
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        this.owner.select(this.index);
    }
}
