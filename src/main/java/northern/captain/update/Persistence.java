/*
 * Each create wraps the same "state" preference file in a new StateBundle; the shared instance is
 * made eagerly.
 */
package northern.captain.update;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The game's saved state, kept in the app's SharedPreferences "state".
 */
public class Persistence {
    public static final Persistence store = new Persistence();

    public StateBundle create() {
        return new StateBundle(AppState.application.getSharedPreferences("state", 0));
    }
}
