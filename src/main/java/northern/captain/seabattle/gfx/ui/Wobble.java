/*
 * An Orbit that swings a tenth as far, over the same time.
 */
package northern.captain.seabattle.gfx.ui;

/**
 * A small orbit: a tenth of the offset.
 */
public class Wobble extends Orbit {
    public Wobble(float angle, float offset) {
        super(angle, offset / 10);
    }
}
