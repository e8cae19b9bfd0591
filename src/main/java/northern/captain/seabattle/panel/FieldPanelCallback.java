/*
 * Collects what a placement panel asks of its owner; only onReady, onDone and getBoard must be
 * implemented, and every default reaches the screen through getBoard.
 */
package northern.captain.seabattle.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.options.items.OptionBase;

/**
 * The owner of a placement panel: its buttons report here, and getView is the board the panel's
 * slots are dropped on.
 */
public interface FieldPanelCallback {
    /** The board's fleet is placed at random. */
    default void onAutoClicked() {
        ((FieldBase) getBoard().getFleet()).prepare();
        // prepare runs on the fleet first, and that same fleet object then becomes the board's
        // field.
        getBoard().setField(getBoard().getFleet());
    }

    /** The session's favourites option answers (this build's shows its full-version notice). */
    default void onFavClicked() {
        ((OptionBase) Game.getInstance().createOption("favorites")).onFavoritesClick();
    }

    /**
     * The board is returned as an Actor, which FleetPlacementScreen must therefore be.
     */
    default Actor getView() {
        return getBoard();
    }

    /** The player pressed play. */
    void onReady();

    FleetPlacementScreen getBoard();

    /** The panel is done; the owner goes on when it is ready. */
    void onDone();
}
