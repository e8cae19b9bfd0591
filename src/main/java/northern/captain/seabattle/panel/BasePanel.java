/*
 * The panel lifecycle shared by the HUD windows. create makes a root that fills its parent and
 * holds a content table; show and hide attach, animate or detach that root. attached keeps the
 * root from being added twice, and openCount counts each real attach. A docked drawer never leaves
 * the stage through hide and keeps only its last content child in view. Both effects are optional
 * ShipStyle objects turned into actions on the content.
 */
package northern.captain.seabattle.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.Gdx;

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
    protected Table root;
    protected Table content;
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
        // The context is kept for subclasses, and create does the rest of the building.
        this.mycontext = context;
        create(game);
    }

    protected final void create(Game game) {
        this.game = game;
        this.root = new Table();
        this.root.setFillParent(true);
        this.content = new Table();
        // Content is the root's only cell.
        this.root.add(this.content);
    }

    /** Lays the panel out again, e.g. for a new screen size. */
    public void invalidate() {
        this.root.validate();
    }

    public void show() {
        attach();
        // Pending actions, such as a running hide effect, are cleared so that the show effect
        // starts fresh.
        this.content.clearActions();
        // Every child is made visible again, undoing a drawer's hidden state.
        for (Actor part : this.content.getChildren()) part.setVisible(true);
        if (this.showEffect != null) {
            this.content.addAction(this.showEffect.createAction(0.0F));
        }
    }

    public void hide() {
        // Pending actions, such as a running show effect, are cleared before the hide starts.
        this.content.clearActions();
        if (this.hideEffect != null) {
            this.content.addAction(this.hideEffect.createAction(0.0F));
        } else if (this.drawer) {
            attach();
            List<Actor> parts = this.content.getChildren();
            // Only the last child, the handle, stays visible: children A, B and C leave only C in
            // view.
            for (Actor part : parts) part.setVisible(part == parts.get(parts.size() - 1));
        } else {
            detach();
        }
    }

    /** The panel, a drawer from now on, goes on the stage hidden. */
    public void dock() {
        // drawer is set before hide, so without a hide effect hide attaches the root and shows
        // only the handle.
        this.drawer = true;
        hide();
    }

    /** Takes the root off the stage, as the panel leaves with its screen. */
    public void detach() {
        // A null root means no table was ever made, and detaching then does nothing.
        if (this.root != null) {
            this.root.remove();
            this.attached = false;
        }
    }

    private void attach() {
        // The flag keeps the root from being added twice and keeps openCount from counting a
        // repeated show.
        if (!this.attached) {
            // The root goes into GameEngine.sceneRoot.stage as a cell that expands and fills.
            GameEngine.sceneRoot.stage.add(this.root).expand().fill();
            this.attached = true;
            this.openCount++;
        }
    }

    /** Runs the task on the engine loop, after what it is doing now. */
    protected void post(Runnable task) {
        // Gdx.app.postRunnable runs the task on the render thread during a later frame, not right
        // away.
        Gdx.app.postRunnable(task);
    }
}
