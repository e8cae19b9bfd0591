package northern.captain.seabattle.engine.widget;

import northern.captain.seabattle.engine.ui.KeyHandler;

/** A window button being released: lights it again. */
public class ButtonReleaseEffect extends KeyHandler {
}
