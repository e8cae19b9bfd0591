package northern.captain.seabattle.ui.widget;

/** The main menu's buttons going away. */
public class DisappearEffect extends northern.captain.seabattle.gui.widgets.FadeOutEffect {
}
