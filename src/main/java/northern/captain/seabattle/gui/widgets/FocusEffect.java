package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.engine.ui.SoundHandler;

/**
 * A menu button clicked.
 */
public class FocusEffect extends SoundHandler {
}
