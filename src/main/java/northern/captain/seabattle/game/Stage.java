/*
 * Minimal scene: one root Group drawn through one SpriteBatch, a layout refresh for the top-level
 * tables, and delayed tasks sent to the app's main handler.
 */
package northern.captain.seabattle.game;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The scene the UI is built on: layers holds its actors, the last added on top.
 */
public class Stage {
    public final Group layers = new Group();

    /** The batch the stage is drawn into, each frame. */
    public final SpriteBatch batch = new SpriteBatch();

    /** Draws the actors into the batch, as one frame. */
    public void draw() {
        batch.begin();
        // A parent alpha of 1 draws the actors at their own opacity.
        layers.draw(batch, 1f);
    }

    /** Adds the actor on top. */
    public void addActor(Actor actor) {
        // Group draws its children in order, so later actors cover earlier ones.
        layers.addActor(actor);
    }

    /** Lays the tables on the stage out again, after actors came or went. */
    public void refresh() {
        for (Actor actor : layers.getChildren()) {
            // Only direct children are checked, and actors that are not tables are left alone.
            if (actor instanceof Table) {
                ((Table) actor).validate();
            }
        }
    }

    /** Runs the task on the main looper after delayMillis. */
    public void postDelayed(Runnable task, long delayMillis) {
        // The task runs on the handler's thread, the main looper, and not necessarily on the
        // engine loop.
        AppState.handler.postDelayed(task, delayMillis);
    }
}
