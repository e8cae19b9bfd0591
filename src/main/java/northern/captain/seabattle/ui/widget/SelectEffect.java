package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.gui.widgets.FocusEffect;

/** The main menu's buttons clicked. */
public class SelectEffect extends FocusEffect {
}
