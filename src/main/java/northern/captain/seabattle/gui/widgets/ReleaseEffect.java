package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.engine.ui.KeyHandler;

/**
 * A menu button being released.
 */
public class ReleaseEffect extends KeyHandler {
}
