package northern.captain.seabattle.ui.widget;

/** The main menu's buttons appearing. */
public class AppearEffect extends northern.captain.seabattle.gui.widgets.FadeInEffect {
}
