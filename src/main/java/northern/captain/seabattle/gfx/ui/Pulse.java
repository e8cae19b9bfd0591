/*
 * Builds a style whose action scales the actor up until its height reaches size and back, over 0.6
 * s.
 */
package northern.captain.seabattle.gfx.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

import northern.captain.update.ShipStyle;

/**
 * Swells the actor to size in height, keeping its shape, and back, in 0.6 s.
 */
public class Pulse extends ShipStyle {
    protected final float size;

    public Pulse(float size) {
        this.size = size;
    }

    @Override
    protected Action action() {
        return new Action() {
            float time, width, height;

            @Override
            public boolean act(float delta) {
                // Time is zero on the first call, so the starting width and height are taken then
                // and stay the base for every later frame.
                if (time == 0) {
                    width = actor.getWidth();
                    height = actor.getHeight();
                }
                time = Math.min(time + delta, 0.6f);
                // The scale follows a half sine, 1 at both ends and size/height at 0.3 s: height
                // 40 and size 60 give k = 1.5, so the actor is 60 high at the peak.
                float k = 1 + (size / height - 1) * (float) Math.sin(Math.PI * time / 0.6f);
                actor.setSize(width * k, height * k);
                return time >= 0.6f;
            }
        };
    }
}
