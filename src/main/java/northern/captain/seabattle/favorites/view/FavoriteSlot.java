/*
 * An Image whose drawable and placement come from a hud layout element, drawn with the panel's
 * mark on top. The slot keeps only its panel and index; FavoritesPanel.drawMark decides whether a
 * mark is drawn.
 */
package northern.captain.seabattle.favorites.view;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.Batch;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.ui.widgets.Hud;

/**
 * One slot of a favourites panel, on the picture of its layout element; the panel marks it when
 * it holds a layout.
 */
public class FavoriteSlot extends Image {
    protected final FavoritesPanel panel;
    protected final int index;

    public FavoriteSlot(String name, Hud builder, FavoritesPanel panel, int index) {
        // The picture comes from SkinCache's atlas, so the skin must be loaded before any slot is
        // made.
        super(builder.createDrawable(name, SkinCache.instance.getAtlas()));
        builder.place(this, name);
        this.panel = panel;
        this.index = index;
    }

    public final int getSlotIndex() {
        return this.index;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Drawn after the picture so the mark lies over it, with the same bounds.
        this.panel.drawMark(batch, this.index, getX(), getY(), getWidth(), getHeight());
    }
}
