/*
 * Lets the HUD windows work on a FriendBattleScreen's placement board: getScreen reads owner.board
 * anew on each call, and proceed finishes the fleet on that board.
 */
package app.battle.ui;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.field.model.FieldBase;
import northern.captain.seabattle.hud.GameSource;
import northern.captain.seabattle.hud.ScreenOwner;

/**
 * The setup screen as its windows' owner and game source: they work on its placement board.
 */
final class BoardOwner implements ScreenOwner, GameSource {
    final FriendBattleScreen owner;

    BoardOwner(FriendBattleScreen owner) {
        this.owner = owner;
    }

    @Override
    public final FleetPlacementScreen getScreen() {
        return owner.board;
    }

    /** The ships not placed yet go on the board at random. */
    @Override
    public final void proceed() {
        ((FieldBase) owner.board.getFleet()).placeRest();
        // setField comes after placeRest, so the board takes the fleet with the randomly placed
        // ships already in it.
        owner.board.setField(owner.board.getFleet());
    }
}
