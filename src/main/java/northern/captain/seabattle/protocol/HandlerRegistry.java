package northern.captain.seabattle.protocol;

/**
 * The handlers of the game's screens, each under its id; GameSetup makes it and registers them.
 */
public class HandlerRegistry {
}
