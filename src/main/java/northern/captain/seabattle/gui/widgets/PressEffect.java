package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.engine.ui.InputHandler;

/**
 * A menu button being pressed.
 */
public class PressEffect extends InputHandler {
}
