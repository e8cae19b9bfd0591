/*
 * Shows a dialog over the game. show builds it through createContent, fades it in and registers
 * for the back key; close unregisters and fades it out, and the fade's end calls run, which
 * removes the root, unloads the atlas and refreshes the stage. createContent must set dialog, root
 * and atlasId.
 */
package northern.captain.seabattle.dialog;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widget.layout.LayoutManager;
import northern.captain.seabattle.ui.widgets.HideEffect;
import northern.captain.seabattle.ui.widgets.ShowEffect;
import northern.captain.update.BackHandler;

/**
 * A dialog over the game: createContent builds dialog inside root and puts root on the stage;
 * show fades the dialog in and takes the back key, which closes it.
 */
public abstract class BaseDialog implements BackHandler, Runnable {
    /** The dialog's own atlas, unloaded when the dialog is gone. */
    protected int atlasId;
    protected TextureAtlas atlas;
    protected Window dialog;
    protected Table root;

    protected abstract void createContent();

    public void show() {
        createContent();
        // dialog must have been set by createContent, or this throws a NullPointerException.
        dialog.addAction(ShowEffect.create(0.0F));
        Game.getInstance().addBackHandler(this);
    }

    /** Shows the current values on the check buttons. */
    public void refresh() {
        // Only the dialog's direct children are updated.
        for (Actor child : dialog.getChildren()) {
            if (child instanceof CheckButton) {
                ((CheckButton) child).update();
            }
        }
    }

    public void close() {
        // The handler is removed first, so a second back press no longer reaches this dialog while
        // it fades out.
        Game.getInstance().removeBackHandler(this);
        // Clears a show fade that is still running, so the hide starts from the dialog's current
        // state.
        dialog.clearActions();
        dialog.addAction(HideEffect.createThen(0.0F, Actions.run(this)));
    }

    @Override
    public void onBack() {
        close();
    }

    /** Runs when the dialog has faded out. */
    @Override
    public void run() {
        // Runs only after the fade, so the dialog stays drawn until it is hidden.
        root.remove();
        LayoutManager.getInstance().unload(atlasId);
        atlas = null;
        GameEngine.stage.refresh();
    }
}
