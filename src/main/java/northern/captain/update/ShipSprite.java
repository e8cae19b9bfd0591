package northern.captain.update;

import com.badlogic.gdx.graphics.g2d.x;
import com.badlogic.gdx.graphics.g2d.y;

/**
 * An image in a style. In an EventQueue it stays alive while its style lasts, counted from when it
 * was added.
 */
public class ShipSprite {
    protected final x image;
    protected final ShipStyle style;
    /** Seconds since it was added to a queue. */
    protected float time;

    public ShipSprite(x image, ShipStyle style) {
        this.image = image;
        this.style = style;
    }

    public void onAdded() {
        time = 0;
    }

    public void update(float delta) {
        time += delta;
    }

    public void draw(y batch) {
        image.a(batch, 1f);
    }

    public void drawFor(y batch, float delta) {
        update(delta);
        draw(batch);
    }

    public boolean isAlive() {
        return style.lasts(time);
    }

    public void draw(y batch, float alpha) {
        image.a(batch, alpha);
    }

    public float getWidth() {
        return image.d();
    }

    public float getHeight() {
        return image.e();
    }

    public void setPosition(float x, float y) {
        image.b(x, y);
    }
}
