package northern.captain.seabattle.view;

/**
 * An event handed to the screen shown.
 */
public class ScreenEvent {
}
