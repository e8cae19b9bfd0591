package northern.captain.seabattle.ui.widget;

/** The main menu's buttons clicked. */
public class SelectEffect extends northern.captain.seabattle.gui.widgets.FocusEffect {
}
