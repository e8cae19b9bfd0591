/*
 * Plays a shot's particle effect along a ship. playShot turns the ship's cells into a two-point
 * path in view coordinates, tints the particle sprites and starts the action on that path; reset
 * stops the action, and the palette is only held for callers.
 */
package northern.captain.seabattle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import northern.captain.seabattle.field.core.FieldConfig;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.path.PathAction;
import northern.captain.seabattle.path.WaypointPath;
import northern.captain.seabattle.view.ScreenEngine;

/**
 * The effect of a shot on a game view: it runs, in a colour, along a ship's cells from where the
 * shot put it.
 */
public class ShotEffect {
    protected final GameView view;
    protected final PathAction action;
    protected final ScreenEngine.Palette palette;

    public ShotEffect(GameView view, PathAction action, ScreenEngine.Palette palette) {
        this.view = view;
        this.action = action;
        this.palette = palette;
    }

    public void reset() {
        action.stop();
    }

    /** Plays along ship's cells from (x, y), the top row being row 0 of the view. */
    public void playShot(Entity ship, int x, int y, Color color) {
        // The offset from the first cell to the last; a ship of length 1 gives 0, so both path
        // points coincide.
        int last = ship.getLength() - 1;
        WaypointPath path = new WaypointPath(0.5F);
        // Rows are flipped: with FieldConfig.size 10, y 0 reads rowY[9] and y 9 reads rowY[0].
        path.addPoint(view.layout.columnX(x), view.layout.rowY[FieldConfig.size - y - 1]);
        // Orientation 1 moves the end along the columns and orientation 2 along the rows. For
        // example, length 3 with orientation 2 at y 8 gives end row 10, which is clamped to 9 and
        // so reads rowY[0]; the column end is not clamped.
        path.addPoint(view.layout.columnX(x + (ship.getOrientation() == 1 ? last : 0)),
                view.layout.rowY[FieldConfig.size - Math.min(FieldConfig.size - 1, y + (ship.getOrientation() == 2 ? last : 0)) - 1]);
        for (int n = 0; n < action.getActor().emitters.size; n++) {
            ParticleEmitter emitter = action.getActor().emitters.get(n);
            if (emitter.sprite != null) {
                // Every emitter sprite is tinted; emitters without a sprite are left alone.
                emitter.sprite.setColor(color.r, color.g, color.b, color.a);
            }
        }
        // The path is set before start, so the action begins on the new path.
        action.setPath(path);
        action.start();
    }

    public ScreenEngine.Palette getPalette() {
        return palette;
    }
}
