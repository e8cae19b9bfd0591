package northern.captain.seabattle.engine.ui;

import northern.captain.update.ShipStyle;

/**
 * The style of a ship picture on the setup screen: shown for as long as the screen shows it.
 */
public class SpriteStyle extends ShipStyle {
}
