package northern.captain.seabattle.panel;

import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g_2;

import java.util.List;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.update.ShipStyle;

/**
 * A HUD panel: its root fills the stage of GameEngine.sceneRoot and holds its content. show puts
 * the root on the stage once and plays the show effect on the content; hide plays the hide effect,
 * or takes the root off the stage when there is none, but a drawer's root stays.
 */
public class BasePanel {
    protected final String panelId;
    protected Game game;
    protected u root;
    protected u content;
    protected PanelContext mycontext;
    public FieldPanelCallback callback;
    protected ShipStyle showEffect;
    protected ShipStyle hideEffect;
    /** The root is on the stage. */
    protected boolean attached;
    /** How many times the root was put on the stage. */
    protected int openCount;
    /** Hidden, the panel stays on the stage with only its handle, the content's last part, in view. */
    protected boolean drawer;

    public BasePanel(String panelId) {
        this.panelId = panelId;
    }

    public void build(Game game, PanelContext context) {
        this.mycontext = context;
        create(game);
    }

    protected final void create(Game game) {
        this.game = game;
        this.root = new u();
        this.root.T();
        this.content = new u();
        this.root.e(this.content);
    }

    /** Lays the panel out again, e.g. for a new screen size. */
    public void invalidate() {
        this.root.S();
    }

    public void show() {
        attach();
        this.content.c();
        for (b_2 part : this.content.getChildren()) part.a(true);
        if (this.showEffect != null) {
            this.content.a(this.showEffect.createAction(0.0F));
        }
    }

    public void hide() {
        this.content.c();
        if (this.hideEffect != null) {
            this.content.a(this.hideEffect.createAction(0.0F));
        } else if (this.drawer) {
            attach();
            List<b_2> parts = this.content.getChildren();
            for (b_2 part : parts) part.a(part == parts.get(parts.size() - 1));
        } else {
            detach();
        }
    }

    /** The panel, a drawer from now on, goes on the stage hidden. */
    public void dock() {
        this.drawer = true;
        hide();
    }

    /** Takes the root off the stage, as the panel leaves with its screen. */
    public void detach() {
        if (this.root != null) {
            this.root.a();
            this.attached = false;
        }
    }

    private void attach() {
        if (!this.attached) {
            GameEngine.sceneRoot.stage.e(this.root).j().b();
            this.attached = true;
            this.openCount++;
        }
    }

    /** Runs the task on the engine loop, after what it is doing now. */
    protected void post(Runnable task) {
        g_2.a.a(task);
    }
}
