/*
 * The base for game-menu options. It keeps the option's key and leaves two handlers to subclasses:
 * one for a click on the favourites button and one for a selection on a board side, which reports
 * whether the option took it.
 */
package northern.captain.seabattle.options.items;

import northern.captain.seabattle.field.model.BoardModel;

/**
 * An option of the game menu, known by its key: it answers a click on the favourites button and
 * its own selection for a board side.
 */
public abstract class OptionBase implements Option {
    protected final String name;

    public OptionBase(String name) {
        this.name = name;
    }

    public abstract void onFavoritesClick();

    /**
     * @return true when the option was taken
     */
    public abstract boolean onSelected(BoardModel parent, int side);
}
