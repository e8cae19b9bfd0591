package northern.captain.seabattle.ui.widget;

/** The main menu's buttons released. */
public class ReleaseEffect extends northern.captain.seabattle.gui.widgets.ReleaseEffect {
}
