package northern.captain.seabattle.flow;

import northern.captain.seabattle.view.ScreenManager;

/**
 * The screen manager the main menu is registered with.
 */
public class ScreenHost extends ScreenManager {
}
