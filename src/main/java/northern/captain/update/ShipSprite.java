/*
 * Pairs a libGDX Sprite with the ShipStyle that decides how long it stays alive. onAdded zeroes
 * the elapsed time, update adds each frame's delta, and isAlive asks the style whether that total
 * is still within its duration. Drawing, size and position go straight to the sprite.
 */
package northern.captain.update;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * An image in a style. In an EventQueue it stays alive while its style lasts, counted from when it
 * was added.
 */
public class ShipSprite {
    protected final Sprite image;
    protected final ShipStyle style;
    /** Seconds since it was added to a queue. */
    protected float time;

    public ShipSprite(Sprite image, ShipStyle style) {
        this.image = image;
        this.style = style;
    }

    public void onAdded() {
        time = 0;
    }

    public void update(float delta) {
        time += delta;
    }

    public void draw(Batch batch) {
        image.draw(batch, 1f);
    }

    /**
     * Advances the time before drawing, so one call per frame keeps isAlive in step with what was
     * last shown.
     */
    public void drawFor(Batch batch, float delta) {
        update(delta);
        draw(batch);
    }

    public boolean isAlive() {
        return style.lasts(time);
    }

    public void draw(Batch batch, float alpha) {
        image.draw(batch, alpha);
    }

    public float getWidth() {
        return image.getWidth();
    }

    public float getHeight() {
        return image.getHeight();
    }

    public void setPosition(float x, float y) {
        image.setPosition(x, y);
    }
}
