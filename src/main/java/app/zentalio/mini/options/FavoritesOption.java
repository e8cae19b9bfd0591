/*
 * Option whose favorites click and selection both set settings flag 7 and open the "noFavorites"
 * feature dialog; onSelected then returns false to its caller in every case.
 */
package app.zentalio.mini.options;

import app.zentalio.mini.dialog.AeFeatureDialog;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.BoardModel;
import northern.captain.seabattle.options.items.OptionBase;

public final class FavoritesOption extends OptionBase {

    public FavoritesOption(String name) {
        super(name);
    }

    @Override
    public final void onFavoritesClick() {
        Game.getInstance().getSettings().setFlag(7, true);
        AeFeatureDialog.create("noFavorites");
    }

    @Override
    public final boolean onSelected(BoardModel parent, int side) {
        Game.getInstance().getSettings().setFlag(7, true);
        AeFeatureDialog.create("noFavorites");
        return false;
    }
}
