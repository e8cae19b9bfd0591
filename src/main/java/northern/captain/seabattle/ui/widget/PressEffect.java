package northern.captain.seabattle.ui.widget;

/** The main menu's buttons pressed. */
public class PressEffect extends northern.captain.seabattle.gui.widgets.PressEffect {
}
