/*
 * Installed as the board's restart hook; running it calls the friend screen's restart.
 */
package app.battle.ui;

final class RestartRunnable implements Runnable{
    final FriendBattleScreen owner;

    RestartRunnable(FriendBattleScreen owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.restart();
    }
}
