package northern.captain.seabattle.game;

import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.e;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import northern.captain.seabattle.androlib.base.app.AppState;

/**
 * The scene the UI is built on: layers holds its actors, the last added on top.
 */
public class Stage {
    public final e layers = new e();

    /** The batch the stage is drawn into, each frame. */
    public final SpriteBatch batch = new SpriteBatch();

    /** Draws the actors into the batch, as one frame. */
    public void draw() {
        batch.begin();
        layers.a(batch, 1f);
    }

    /** Adds the actor on top. */
    public void a(b_2 actor) {
        layers.addActor(actor);
    }

    /** Lays the tables on the stage out again, after actors came or went. */
    public void refresh() {
        for (b_2 actor : layers.getChildren()) {
            if (actor instanceof u) {
                ((u) actor).S();
            }
        }
    }

    // Results ([8/14])
    public void addActor(b_2 actor) {
        a(actor);
    }

    /** Runs the task on the main looper after delayMillis. */
    public void postDelayed(Runnable task, long delayMillis) {
        AppState.handler.postDelayed(task, delayMillis);
    }
}
