package app.zentalio.mini.dialog;

import com.badlogic.gdx.g.a.b.ac;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.c.g;
import com.badlogic.gdx.g.a.c.r;
import com.badlogic.gdx.graphics.g2d.z;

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

/**
 * Notice dialog; its title is a localization key. It is registered with Game while open, and close
 * and dispose both unregister it.
 */
public final class AeFeatureDialog extends g implements BackHandler {

    private ac dialogTable;
    private u cancelButton;
    private u okButton;
    private u footerTable;

    private Runnable onClose;

    private String featureTitle;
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
        LayoutLoader loader = UiSystem.getInstance();
        int layoutId = loader.load("ae_feature_dlg");
        // finish() must come before get(layoutId).
        loader.finish();
        z atlas = SkinCache.instance.getAtlas();
        Hud hud = (Hud) loader.get(layoutId);

        dialog.dialogStack = new Resources();
        // Reset before the handlers are attached, so none of them is cleared afterwards.
        dialog.dialogStack.reset();
        dialog.dialogStack.setInput(new InputHandler());
        dialog.dialogStack.setKeys(new KeyHandler());
        dialog.dialogStack.setSound(new SoundHandler());

        // Build dialog structure
        dialog.dialogTable = hud.createTable("dialog", atlas);

        com.badlogic.gdx.g.a.b.e imageElement = hud.createImage("ae", atlas);
        dialog.dialogTable.e(imageElement)
                .f()
                .g()
                .a(imageElement.l())
                .b(imageElement.m())
                .i(imageElement.j())
                .h(imageElement.k());

        f titleLabel = hud.createLabel("title");
        // A null title leaves the label text from the layout unchanged.
        if (dialog.featureTitle != null) {
            titleLabel.a((CharSequence) SkinCache.instance.localize(dialog.featureTitle));
        }
        titleLabel.g_();
        dialog.dialogTable.e(titleLabel)
                .k()
                .c()
                .e()
                .i(titleLabel.j())
                .h(titleLabel.k());

        dialog.dialogTable.J().b(2);

        com.badlogic.gdx.g.a.b.e sepImage = hud.createImage("sep", atlas);
        Hud.addWidget(dialog.dialogTable, sepImage);
        dialog.dialogTable.J().b(2);

        f infoLabel = hud.createLabel("info");
        infoLabel.g_();
        dialog.dialogTable.e(infoLabel)
                .d(dialog.dialogTable.m())
                .c(dialog.dialogTable.l())
                .e()
                .j()
                .b();

        dialog.dialogTable.J().b(2);

        dialog.okButton = hud.createButton("but_ok", atlas);
        dialog.okButton.a(true);
        // Action ids 1 and 2 bind OK and Cancel in dialogStack.
        dialog.dialogStack.bindAction(1, dialog.okButton, new OkClickListener(dialog));

        dialog.cancelButton = hud.createButton("but_can", atlas);
        dialog.cancelButton.a(true);
        dialog.dialogStack.bindAction(2, dialog.cancelButton, new CancelClickListener(dialog));

        u buttonRow = new u();
        Hud.addButton(buttonRow, dialog.okButton);
        buttonRow.f(dialog.okButton).k().a(1);

        Hud.addButton(buttonRow, dialog.cancelButton);
        buttonRow.f(dialog.cancelButton).k().a(1);

        dialog.dialogTable.e(buttonRow).k().c();

        dialog.dialogTable.U();
        dialog.dialogTable.S();
        dialog.dialogTable.M();
        dialog.dialogTable.V();
        dialog.dialogTable.c(true);
        dialog.dialogTable.u().s = 0.0f;

        // The layout is unloaded only after every widget has been taken from hud.
        loader.unload(layoutId);

        dialog.footerTable = new u();
        dialog.footerTable.T();
        dialog.footerTable.e(dialog.dialogTable).e();
        // footerTable wraps dialogTable and carries the semidark background. It, not dialogTable,
        // is the actor added to the stage.
        dialog.footerTable.a(new r(SkinCache.instance.getAtlas().a(("semidark"))));

        GameEngine.stage.layers.addActor(dialog.footerTable);
        dialog.footerTable.S();

        ac table = dialog.dialogTable;
        new Transition();
        table.a(Transition.fade(0.0f));

        Game.getInstance().addDialog(dialog);
        dialog.dialogStack.setOpacity(0.8f);

        return dialog;
    }

    /**
     * Unregisters at once, but onClose runs only when the fade-out action completes. The widgets
     * stay referenced until then.
     */
    public final void close() {
        Game.getInstance().removeDialog(this);
        this.dialogTable.c();
        ac table = this.dialogTable;
        new Dismiss();
        table.a(Dismiss.fadeOut(0.0f, com.badlogic.gdx.g.a.a.a_2.a(this.onClose)));
    }

    /**
     * Clears every widget reference, so close() must not be called afterwards, because dialogTable
     * is then null.
     */
    public final void dispose() {
        this.footerTable.a();
        this.dialogTable.a();

        this.footerTable = null;
        this.dialogTable = null;
        this.okButton = null;
        this.cancelButton = null;

        // dialogStack is released only when present; the field is cleared either way.
        if (this.dialogStack != null) {
            this.dialogStack.release();
        }
        this.dialogStack = null;

        Game.getInstance().removeDialog(this);
        GameEngine.stage.refresh();
    }

    /**
     * The back key acts like Cancel.
     */
    @Override
    public final void onBack() {
        this.close();
    }
}
