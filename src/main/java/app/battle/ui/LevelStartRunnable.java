/*
 * Runs on the level dialog's close and passes the friend screen's state.level to its onProgress.
 */
package app.battle.ui;

final class LevelStartRunnable implements Runnable{
    final FriendBattleScreen owner;

    LevelStartRunnable(FriendBattleScreen owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onProgress(owner.state.level);
    }
}
