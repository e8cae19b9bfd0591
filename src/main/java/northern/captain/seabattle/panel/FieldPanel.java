package northern.captain.seabattle.panel;

import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.c.g;
import com.badlogic.gdx.g.a.f;

import northern.captain.seabattle.Game;

/**
 * The placement panel under the board: play tells the callback ready, then done; clear starts the
 * setup again on the callback's board.
 */
public class FieldPanel extends BasePanel {

    public FieldPanel(String panelId) {
        super(panelId);
    }

    public void setCallback(FieldPanelCallback callback) {
        this.callback = callback;
    }

    public void attach(Game game, PanelContext context) {
        build(game, context);
        root.f(content).j().h();
        content.e(button(context, "editor_go", 0));
        content.e(button(context, "editor_clear", 1));
    }

    private u button(PanelContext context, String name, final int action) {
        u button = context.hud.createButton(name, context.theme);
        button.a(new g() {
            @Override
            public void a(f event, float x, float y) {
                if (action == 0) {
                    callback.onReady();
                    callback.onDone();
                } else {
                    callback.getBoard().restart();
                }
            }
        });
        return button;
    }

    /** Takes the panel off the stage for good. */
    public void dispose() {
        root.a();
        attached = false;
    }
}
