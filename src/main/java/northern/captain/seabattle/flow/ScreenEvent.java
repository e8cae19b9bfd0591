package northern.captain.seabattle.flow;

/**
 * An event handed to the main menu.
 */
public class ScreenEvent extends northern.captain.seabattle.view.ScreenEvent {
}
