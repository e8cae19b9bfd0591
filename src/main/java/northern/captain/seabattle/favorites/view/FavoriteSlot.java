package northern.captain.seabattle.favorites.view;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.graphics.g2d.y;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.ui.widgets.Hud;

/**
 * One slot of a favourites panel, on the picture of its layout element; the panel marks it when
 * it holds a layout.
 */
public class FavoriteSlot extends e {
    protected final FavoritesPanel panel;
    protected final int index;

    public FavoriteSlot(String name, Hud builder, FavoritesPanel panel, int index) {
        super(builder.createDrawable(name, SkinCache.instance.getAtlas()));
        builder.place(this, name);
        this.panel = panel;
        this.index = index;
    }

    public final int getSlotIndex() {
        return this.index;
    }

    @Override
    public void a(y batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        this.panel.drawMark(batch, this.index, j(), k(), l(), m());
    }
}
