/*
 * Step posted by FavoriteWindow.hide; it makes the owner's screen reselect its target ship and is
 * skipped when no owner is set.
 */
package northern.captain.seabattle.hud;

final class LeaveRunnable implements Runnable {
    final FavoriteWindow owner;

    LeaveRunnable(FavoriteWindow parent) {
        this.owner = parent;
    }

    @Override
    public final void run() {
        if (this.owner.owner != null) {
            this.owner.owner.getScreen().selectTargetShip();
        }
    }
}
