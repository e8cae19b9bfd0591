/*
 * Runnable that refreshes a WeaponWindow's counters; it runs after the classic button's fade
 * finishes.
 */
package northern.captain.seabattle.hud;

final class WindowRefresher implements Runnable {
    final WeaponWindow window;

    WindowRefresher(WeaponWindow parent) {
        this.window = parent;
    }

    @Override
    public final void run() {
        this.window.refreshCounters();
    }
}
