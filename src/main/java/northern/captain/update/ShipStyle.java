package northern.captain.update;

/**
 * How long a ShipSprite in this style is shown: duration seconds, or for ever while it is 0.
 */
public class ShipStyle {
    protected float duration;

    public boolean lasts(float time) {
        return duration <= 0 || time < duration;
    }
}
