package northern.captain.seabattle.engine.widget;

import northern.captain.seabattle.ui.widgets.OkButtonEffect;

/** A window button clicked: dims and comes back. */
public class ButtonCheckEffect extends OkButtonEffect {
}
