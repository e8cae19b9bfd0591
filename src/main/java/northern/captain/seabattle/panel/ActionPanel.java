/*
 * A Marker panel behind a button. Once built, it reads the chat setting into available and puts a
 * click listener on its content that calls onAction; open only shows the panel.
 */
package northern.captain.seabattle.panel;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.hud.Marker;
import northern.captain.seabattle.hud.WindowContext;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A HUD panel behind a button: a tap on its content runs onAction, which opens it while it is
 * available (the user's chat option, read when it is built).
 */
public abstract class ActionPanel extends Marker {
    protected boolean available;

    public ActionPanel(String panelId) {
        super(panelId);
    }

    @Override
    public void build(Game game, WindowContext context) {
        super.build(game, context);
        // Read only at build, so a later change to the setting does not reach this panel until it
        // is built again.
        this.available = game.getSettings().isChat();
        // The listener goes on content, which super.build has just created, so this must come
        // after that call.
        this.content.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onAction();
            }
        });
    }

    public void open() {
        show();
    }

    protected abstract void onAction();
}
