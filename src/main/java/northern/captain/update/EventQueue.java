/*
 * Keeps a set of sprites in two lists that take turns being active. Each draw pass drains the
 * active list, draws every sprite and copies only the ones still alive into the other list, which
 * becomes active. update advances the sprites without removing any, and add puts a sprite into
 * whichever list is active.
 */
package northern.captain.update;

import java.util.Iterator;
import java.util.LinkedList;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class EventQueue {
    private LinkedList pending = new LinkedList();
    private LinkedList spare = new LinkedList();
    /**
     * After a draw pass this is true if at least one sprite was drawn, even if none of them stayed
     * alive.
     */
    public boolean hasUpdates = false;
    private LinkedList active;

    public EventQueue() {
        this.active = this.pending;
    }

    public final void add(ShipSprite event) {
        this.active.add(event);
        event.onAdded();
    }

    public final void update(float time) {
        Iterator iterator = this.active.iterator();

        while(iterator.hasNext()) {
            ShipSprite sprite = (ShipSprite)iterator.next();
            sprite.update(time);
        }

    }

    public final boolean draw(Batch renderer) {
        LinkedList next;
        // The target is whichever of the two lists is not active.
        if (this.active == this.pending) {
            next = this.spare;
        } else {
            next = this.pending;
        }

        next.clear();

        ShipSprite sprite;
        // Starts false and turns true after each drawn sprite. With three sprites of which one is
        // dead, two move over and the result is true; with none, the result is false.
        for(this.hasUpdates = false; (sprite = (ShipSprite)this.active.poll()) != null; this.hasUpdates = true) {
            sprite.draw(renderer);
            if (sprite.isAlive()) {
                next.add(sprite);
            }
        }

        this.active = next;
        return this.hasUpdates;
    }

    public final boolean drawFor(Batch renderer, float time) {
        LinkedList next;
        if (this.active == this.pending) {
            next = this.spare;
        } else {
            next = this.pending;
        }

        next.clear();

        ShipSprite sprite;
        for(this.hasUpdates = false; (sprite = (ShipSprite)this.active.poll()) != null; this.hasUpdates = true) {
            // Same swap as draw, but each sprite gets the time value as well.
            sprite.drawFor(renderer, time);
            if (sprite.isAlive()) {
                next.add(sprite);
            }
        }

        this.active = next;
        return this.hasUpdates;
    }

    /**
     * active always refers to pending or spare, so this empties both lists.
     */
    public final void clear() {
        this.active.clear();
        this.pending.clear();
        this.spare.clear();
    }
}
