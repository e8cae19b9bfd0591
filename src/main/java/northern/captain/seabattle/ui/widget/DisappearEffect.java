package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.gui.widgets.FadeOutEffect;

/** The main menu's buttons going away. */
public class DisappearEffect extends FadeOutEffect {
}
