/*
 * Ship style whose action makes the actor hop and land where it started.
 */
package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import northern.captain.update.ShipStyle;

/**
 * Throws the actor up by a quarter of height and lets it fall back.
 */
public class Bounce extends ShipStyle {
    protected final float height;

    public Bounce(float height) {
        this.height = height;
    }

    @Override
    protected Action action() {
        // Up in 0.2 s, down in 0.3 s; with a height of 40 the actor rises 10 and ends where it
        // started.
        return Actions.sequence(Actions.moveBy(0, height / 4, 0.2f), Actions.moveBy(0, -height / 4, 0.3f));
    }
}
