package northern.captain.seabattle.ui.widgets;

/**
 * The cancel button plays the same press effect as OK.
 */
public class CancelButtonEffect extends OkButtonEffect {
}
