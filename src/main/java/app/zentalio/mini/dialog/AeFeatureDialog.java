/*
 * Modal dialog with a localized title and OK and Cancel buttons, built from a fixed layout. create
 * loads the "ae_feature_dlg" layout, copies its widgets into a table and unloads the layout. It
 * then wraps the table in a full-screen semidark backdrop on the stage layers and registers the
 * dialog with Game. close unregisters the dialog and fades it out, handing over onClose; dispose
 * removes the actors and releases the Resources. Back and Cancel both go to close, while OK
 * finishes the current NoticeService page first.
 */
package app.zentalio.mini.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.ui.Dismiss;
import northern.captain.seabattle.engine.ui.InputHandler;
import northern.captain.seabattle.engine.ui.KeyHandler;
import northern.captain.seabattle.engine.ui.SoundHandler;
import northern.captain.seabattle.engine.ui.Transition;
import northern.captain.seabattle.engine.ui.layout.Hud;
import northern.captain.seabattle.engine.ui.layout.LayoutLoader;
import northern.captain.seabattle.engine.ui.layout.UiSystem;
import northern.captain.update.BackHandler;
import northern.captain.update.Resources;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AeFeatureDialog extends ClickListener implements BackHandler {

    /**
     * Inner dialog content, set up in create and nulled by dispose, so close must not run after
     * dispose.
     */
    private Window dialogTable;
    private Table cancelButton;
    private Table okButton;
    /**
     * Full-screen backdrop holding dialogTable centered; this is the actor that create adds to the
     * stage layers.
     */
    private Table footerTable;

    /**
     * Wraps a CloseAction for this dialog; close passes it to the fade-out as a run action.
     */
    private Runnable onClose;

    private String featureTitle;
    /**
     * Per-dialog input, key and sound handlers plus the OK and Cancel bindings; released in
     * dispose.
     */
    private Resources dialogStack;

    public AeFeatureDialog() {
        this.featureTitle = "AE Feature";
        this.onClose = new CloseAction(this);
    }

    private AeFeatureDialog(String title) {
        this.featureTitle = "AE Feature";
        this.onClose = new CloseAction(this);
        this.featureTitle = title;
    }

    public static AeFeatureDialog create(String title) {
        AeFeatureDialog dialog = new AeFeatureDialog(title);
        // The loaded layout id must be unloaded once the widgets have been copied out, and create
        // does this before it builds the backdrop.
        LayoutLoader loader = UiSystem.getInstance();
        int layoutId = loader.load("ae_feature_dlg");
        loader.finish();
        TextureAtlas atlas = SkinCache.instance.getAtlas();
        // The loaded layout must be a Hud; any other type throws ClassCastException here.
        Hud hud = (Hud) loader.get(layoutId);

        // A fresh Resources is reset and given its own handlers before the buttons below are bound
        // on it.
        dialog.dialogStack = new Resources();
        dialog.dialogStack.reset();
        dialog.dialogStack.setInput(new InputHandler());
        dialog.dialogStack.setKeys(new KeyHandler());
        dialog.dialogStack.setSound(new SoundHandler());

        // Build dialog structure
        dialog.dialogTable = hud.createTable("dialog", atlas);

        Image imageElement = hud.createImage("ae", atlas);
        // Uses the image's layout position as padding, so its x and y from the layout become
        // offsets inside the cell.
        dialog.dialogTable.add(imageElement)
                .top()
                .left()
                .minWidth(imageElement.getWidth())
                .minHeight(imageElement.getHeight())
                .padLeft(imageElement.getX())
                .padTop(imageElement.getY());

        Label titleLabel = hud.createLabel("title");
        // The title is used as a localization key; a null title skips setText and leaves the label
        // text as the layout defines it.
        if (dialog.featureTitle != null) {
            titleLabel.setText(SkinCache.instance.localize(dialog.featureTitle));
        }
        titleLabel.setWrap(true);
        dialog.dialogTable.add(titleLabel)
                .expandX()
                .fillX()
                .center()
                .padLeft(titleLabel.getX())
                .padTop(titleLabel.getY());

        // Each row() call starts a new table row with a 2-unit minimum height, separating the
        // image and title, the separator, the info text and the buttons.
        dialog.dialogTable.row().minHeight(2);

        Image sepImage = hud.createImage("sep", atlas);
        Hud.addWidget(dialog.dialogTable, sepImage);
        dialog.dialogTable.row().minHeight(2);

        Label infoLabel = hud.createLabel("info");
        infoLabel.setWrap(true);
        // The caps are read from the table's size at this point, before pack, so they reflect the
        // size the table has before layout.
        dialog.dialogTable.add(infoLabel)
                .maxHeight(dialog.dialogTable.getHeight())
                .maxWidth(dialog.dialogTable.getWidth())
                .center()
                .expand()
                .fill();

        dialog.dialogTable.row().minHeight(2);

        dialog.okButton = hud.createButton("but_ok", atlas);
        dialog.okButton.setVisible(true);
        // Action ids 1 and 2 tie the OK and Cancel buttons to their listeners inside dialogStack.
        dialog.dialogStack.bindAction(1, dialog.okButton, new OkClickListener(dialog));

        dialog.cancelButton = hud.createButton("but_can", atlas);
        dialog.cancelButton.setVisible(true);
        dialog.dialogStack.bindAction(2, dialog.cancelButton, new CancelClickListener(dialog));

        Table buttonRow = new Table();
        Hud.addButton(buttonRow, dialog.okButton);
        // expandX on both cells splits the row's spare width evenly between the two buttons.
        buttonRow.getCell(dialog.okButton).expandX().minWidth(1);

        Hud.addButton(buttonRow, dialog.cancelButton);
        buttonRow.getCell(dialog.cancelButton).expandX().minWidth(1);

        dialog.dialogTable.add(buttonRow).expandX().fillX();

        // Pack and layout fix the table's size before it goes into the backdrop.
        dialog.dialogTable.pack();
        dialog.dialogTable.validate();
        dialog.dialogTable.layout();
        dialog.dialogTable.invalidateHierarchy();
        // Transform is enabled so actions can scale or rotate the table, and alpha starts at 0 so
        // the table is invisible until an action raises it.
        dialog.dialogTable.setTransform(true);
        dialog.dialogTable.getColor().a = 0.0f;

        // The widgets created above now live in dialogTable; only the loaded layout is released.
        loader.unload(layoutId);

        dialog.footerTable = new Table();
        dialog.footerTable.setFillParent(true);
        dialog.footerTable.add(dialog.dialogTable).center();
        dialog.footerTable.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion(("semidark"))));

        // Once the backdrop is in the layers, setFillParent lets it cover its parent, and validate
        // sizes it to that parent.
        GameEngine.stage.layers.addActor(dialog.footerTable);
        dialog.footerTable.validate();

        dialog.dialogTable.addAction(Transition.fade(0.0f));

        // This registration pairs with removeDialog in close and dispose.
        Game.getInstance().addDialog(dialog);
        dialog.dialogStack.setOpacity(0.8f);

        return dialog;
    }

    /**
     * Unregisters first, then clears pending actions so a fade still running from create does not
     * compete with the fade-out.
     */
    public final void close() {
        Game.getInstance().removeDialog(this);
        this.dialogTable.clearActions();
        this.dialogTable.addAction(Dismiss.fadeOut(0.0f, Actions.run(this.onClose)));
    }

    /**
     * Expects create to have run and must run only once: the tables are dereferenced without
     * checks, while dialogStack is released only if it is still set.
     */
    public final void dispose() {
        this.footerTable.remove();
        this.dialogTable.remove();

        this.footerTable = null;
        this.dialogTable = null;
        this.okButton = null;
        this.cancelButton = null;

        if (this.dialogStack != null) {
            this.dialogStack.release();
        }
        this.dialogStack = null;

        Game.getInstance().removeDialog(this);
        GameEngine.stage.refresh();
    }

    /**
     * The back key acts like Cancel and closes the dialog with the same fade.
     */
    @Override
    public final void onBack() {
        this.close();
    }
}
