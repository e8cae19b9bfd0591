package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.ui.widgets.ShowEffect;

/**
 * A group of buttons appearing.
 */
public class FadeInEffect extends ShowEffect {
}
