package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.engine.widget.InputHandler;

/**
 * A screen button's listener: clicked(event, x, y) is the click; isTouchable tells whether its
 * button takes touches.
 */
public abstract class Overlay extends InputHandler {
}
