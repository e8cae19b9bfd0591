package northern.captain.seabattle.panel;

import com.badlogic.gdx.g.a.b.f;

import northern.captain.seabattle.Game;

/**
 * A panel showing one number in the label named after it, e.g. the seconds left of a turn.
 */
public class InfoPanel extends BasePanel {
    protected f label;
    protected int seconds;

    public InfoPanel(String panelId) {
        super(panelId);
    }

    public void attach(Game game, PanelContext context) {
        build(game, context);
        label = context.hud.createLabel(panelId);
        content.e(label);
        refresh();
    }

    public void refresh() {
        label.a(Integer.toString(seconds));
    }

    public void layout() {
        invalidate();
    }
}
