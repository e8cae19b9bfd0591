package northern.captain.seabattle.gui.widgets;

import northern.captain.seabattle.ui.widgets.HideEffect;

/**
 * A group of buttons going away.
 */
public class FadeOutEffect extends HideEffect {
}
