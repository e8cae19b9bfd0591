package northern.captain.seabattle.engine.ui;

/**
 * A click listener over a screen; the setup screen keeps the one it shows.
 */
public abstract class Overlay extends northern.captain.seabattle.ui.widgets.Overlay {
}
