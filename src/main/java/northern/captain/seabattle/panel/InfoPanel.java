/*
 * Shows a countdown driven by an action on root that calls tick each time the stage acts. tick
 * lowers left only while active and above zero, so onTimeout runs once per count. setSeconds and
 * setActive both restart left from seconds, and refresh turns left into the label's text.
 */
package northern.captain.seabattle.panel;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import northern.captain.seabattle.Game;

/**
 * A panel showing one number in the label named after it: the seconds left of a turn, running
 * down while the panel is active and the stage acts; at 0 onTimeout runs.
 */
public class InfoPanel extends BasePanel {
    protected Label label;
    protected int seconds;
    /**
     * Seconds still to run, fractional; the last tick can take it slightly below zero.
     */
    protected float left;
    protected boolean active;
    protected Runnable onTimeout;

    public InfoPanel(String panelId) {
        super(panelId);
    }

    /** Builds the panel and puts it on the stage, in the top left corner, clear of the boards. */
    public void attach(Game game, PanelContext context) {
        build(game, context);
        root.getCell(content).expand().top().left().padTop(10).padLeft(20);
        label = context.hud.createLabel(panelId);
        content.add(label);
        root.addAction(new Action() {
            @Override
            public boolean act(float delta) {
                tick(delta);
                // Returning false keeps the action on root, so ticking never ends on its own.
                return false;
            }
        });
        refresh();
        show();
    }

    public void refresh() {
        // Rounding up shows 1 for 0.2 left; at -0.1 left, ceil gives -0.0, which casts to 0.
        label.setText(Integer.toString((int) Math.ceil(left)));
    }

    /** The turn's length; the count starts again from it. */
    public void setSeconds(int seconds) {
        this.seconds = seconds;
        this.left = seconds;
        refresh();
    }

    /** Active, the count starts again from the turn's length. */
    public void setActive(boolean active) {
        this.active = active;
        this.left = seconds;
    }

    public void setOnTimeout(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    protected void tick(float delta) {
        if (active && left > 0) {
            left -= delta;
            refresh();
            // With left 0.4 and delta 0.5, left becomes -0.1 and onTimeout runs; later ticks do
            // nothing until left is reset.
            if (left <= 0 && onTimeout != null) {
                onTimeout.run();
            }
        }
    }

    public void layout() {
        invalidate();
    }
}
