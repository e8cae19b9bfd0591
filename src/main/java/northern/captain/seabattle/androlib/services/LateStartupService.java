package northern.captain.seabattle.androlib.services;

import northern.captain.seabattle.Game;

/** The start's last steps, once the settings are read: the game's own saved state comes back. */
public class LateStartupService {
	/**
	 * Restores the game's saved state; call only after the settings are loaded.
	 */
	public static void init() {
		Game.getInstance().loadState();
	}
}
