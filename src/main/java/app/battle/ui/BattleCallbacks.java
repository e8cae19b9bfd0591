/*
 * Adapts the friend-game screen to the field panel callback interface: ready reports go to
 * onPanelReady, getBoard hands back the screen's board, and onDone proceeds only while the screen
 * reports isReady.
 */
package app.battle.ui;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.panel.FieldPanelCallback;

final class BattleCallbacks implements FieldPanelCallback{
    final FriendBattleScreen owner;

    BattleCallbacks(FriendBattleScreen owner){
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        owner.onPanelReady();
    }

    @Override
    public final FleetPlacementScreen getBoard() {
        return owner.board;
    }

    @Override
    public final void onDone() {
        if (owner.isReady()) owner.proceed();
    }
}
