package northern.captain.seabattle.flow;

/**
 * The screen manager the main menu is registered with, the one the setup and battle screens are.
 */
public class ScreenHost extends northern.captain.seabattle.core.ScreenHost {
}
