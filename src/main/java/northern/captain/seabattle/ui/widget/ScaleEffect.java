package northern.captain.seabattle.ui.widget;

import northern.captain.seabattle.engine.widget.ButtonCheckEffect;

/** A button clicked: it pulses (actors here have no scale, so as a flash). */
public class ScaleEffect extends ButtonCheckEffect {
}
