package northern.captain.seabattle.engine.widget;

import northern.captain.seabattle.engine.ui.InputHandler;

/** A window button being pressed: dims it. */
public class ButtonPressEffect extends InputHandler {
}
