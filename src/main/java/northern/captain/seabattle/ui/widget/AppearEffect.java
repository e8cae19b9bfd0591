package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.gui.widgets.FadeInEffect;

/** The main menu's buttons appearing. */
public class AppearEffect extends FadeInEffect {
}
