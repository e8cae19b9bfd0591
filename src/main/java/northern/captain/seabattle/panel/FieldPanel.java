/*
 * Builds two buttons, play and clear, into the content table that build sets up, and keeps them at
 * the bottom of root. The click handlers read callback only at click time, so setCallback must
 * have run before the first tap, whether it comes before or after attach.
 */
package northern.captain.seabattle.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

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
        // The content cell takes root's spare room, and its buttons sit at the cell's bottom edge.
        root.getCell(content).expand().bottom();
        content.add(button(context, "editor_go", 0));
        content.add(button(context, "editor_clear", 1));
    }

    private Table button(PanelContext context, String name, final int action) {
        Table button = context.hud.createButton(name, context.theme);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Any action other than 0 clears; onReady precedes onDone so the owner hears of
                // play before the panel ends.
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
        root.remove();
        attached = false;
    }
}
