package northern.captain.update;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.ui.core.UiContext;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.widgets.CancelButtonEffect;
import northern.captain.seabattle.ui.widgets.HideEffect;
import northern.captain.seabattle.ui.widgets.OkButtonEffect;
import northern.captain.seabattle.ui.widgets.Overlay;
import northern.captain.seabattle.ui.widgets.ShowEffect;
import northern.captain.seabattle.ui.widgets.layout.Layout;
import northern.captain.seabattle.ui.widgets.layout.LayoutSet;
import northern.captain.seabattle.ui.widgets.layout.Layouts;

/**
 * Two-button modal dialog. It acts as its own button listener, as the Runnable fired when a button
 * animation ends, and as a back handler, so back behaves like cancel.
 */
public final class ConfirmDialog extends com.badlogic.gdx.g.a.c.g implements Runnable, BackHandler {
    private com.badlogic.gdx.g.a.b.ac dialog;
    private com.badlogic.gdx.g.a.b.u overlay;
    com.badlogic.gdx.g.a.b.u okButton;
    com.badlogic.gdx.g.a.b.u cancelButton;
    private String okLabel;
    private String cancelLabel;
    private String title = null;
    private String message;
    private Overlay pendingAction;
    private Overlay okAction;
    protected Overlay cancelAction;
    private Runnable closer = new DialogCloser(this);

    public final void setTitleAndMessage(String title, String message) {
        this.title = title;
        // The message is localized when set; the title only when the dialog is shown.
        this.setMessage(message);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        this.message = SkinCache.instance.localize(message);
    }

    /**
     * Unregisters back handling first, so back no longer reaches this dialog during the hide
     * animation. The closer runs when the hide effect ends.
     */
    public final void hide() {
        Game.instance().removeBackHandler(this);
        this.dialog.c();

        com.badlogic.gdx.g.a.b.ac target = this.dialog;
        new HideEffect();
        target.a(HideEffect.createThen(0.0F, com.badlogic.gdx.g.a.a.a_2.a(this.closer)));
    }

    /**
     * Drops the widget references; a later show builds them again.
     */
    public final void dispose() {
        this.overlay.a();
        this.dialog.a();
        this.overlay = null;
        this.dialog = null;
        this.okButton = null;
        this.cancelButton = null;
        Game.instance().removeBackHandler(this);
        UiContext.redraw();
    }

    /**
     * Rebuilds every widget from the "two_but_dlg" layout on each call and releases the layout
     * once the dialog exists.
     */
    public final void show() {
        LayoutSet layouts = Layouts.get();
        int layoutId = layouts.load("two_but_dlg");
        layouts.prepare();
        com.badlogic.gdx.graphics.g2d.z atlas = SkinCache.instance.getAtlas();
        Layout layout = (Layout) layouts.get(layoutId);
        this.dialog = layout.window("dialog", atlas);
        com.badlogic.gdx.g.a.b.f titleLabel = layout.label("title");
        // With a null title the label keeps the text the layout gives it.
        if (this.title != null) {
            titleLabel.a((CharSequence) SkinCache.instance.localize(this.title));
        }

        Layout.applyTitle(this.dialog, titleLabel);
        this.dialog.f(titleLabel).g();
        this.dialog.J();
        com.badlogic.gdx.g.a.b.e separator = layout.image("sep", atlas);
        Layout.applySeparator(this.dialog, separator);
        this.dialog.J();
        com.badlogic.gdx.g.a.b.f infoLabel = layout.label("info");
        infoLabel.g_();
        infoLabel.a((CharSequence) this.message);
        this.dialog.e(infoLabel).d(this.dialog.m()).c(this.dialog.l()).e();
        this.dialog.J();
        this.okButton = layout.button("but_ok", atlas);
        this.okButton.a(new ConfirmOkListener(this));
        // A null okLabel or cancelLabel leaves the button text from the layout.
        if (this.okLabel != null) {
            Layout.labelOf(this.okButton).a((CharSequence) SkinCache.instance.localize(this.okLabel));
        }

        this.cancelButton = layout.button("but_can", atlas);
        this.cancelButton.a(new ConfirmCancelListener(this));
        if (this.cancelLabel != null) {
            Layout.labelOf(this.cancelButton).a((CharSequence) SkinCache.instance.localize(this.cancelLabel));
        }

        com.badlogic.gdx.g.a.b.u buttons = new com.badlogic.gdx.g.a.b.u();
        Layout.applyButton(buttons, this.okButton);
        buttons.f(this.okButton).k().a(Integer.valueOf(1));
        Layout.applyButton(buttons, this.cancelButton);
        buttons.f(this.cancelButton).k().a(Integer.valueOf(1));
        this.dialog.e(buttons).k().c();
        this.dialog.U();
        this.dialog.S();
        this.dialog.M();
        this.dialog.V();
        this.dialog.c(true);
        this.dialog.u().s = 0.0F;
        layouts.release(layoutId);
        // The overlay wraps the dialog on a "semidark" background and is added to the stage.
        this.overlay = new com.badlogic.gdx.g.a.b.u();
        this.overlay.T();
        this.overlay.e(this.dialog).e();
        this.overlay.a(new com.badlogic.gdx.g.a.c.r(SkinCache.instance.getAtlas().a("semidark")));
        UiContext.stage.a(this.overlay);
        this.overlay.S();
        com.badlogic.gdx.g.a.b.ac target = this.dialog;
        new ShowEffect();
        target.a(ShowEffect.create(0.0F));
        // Registered last, after the dialog is on stage, so back presses only reach a built
        // dialog.
        Game.instance().addBackHandler((BackHandler) this);
    }

    /**
     * Handles a press of either button: plays sound 10, animates both buttons and records which
     * action to run. Any source other than okButton counts as cancel, including the synthetic
     * event from onBack.
     */
    @Override
    public final void a(com.badlogic.gdx.g.a.f event, float x, float y) {
        Game.instance().getAudio().play(10, true);
        super.a(event, x, y);
        // The pressed button's effect runs this dialog once it finishes.
        if (event.d() != this.okButton) {
            com.badlogic.gdx.g.a.b.u cancel = this.cancelButton;
            new CancelButtonEffect();
            cancel.a(CancelButtonEffect.createThen(0.0F, com.badlogic.gdx.g.a.a.a_2.a(this)));
            com.badlogic.gdx.g.a.b.u ok = this.okButton;
            new OkButtonEffect();
            ok.a(OkButtonEffect.create(0.0F));
            this.pendingAction = this.cancelAction;
        } else {
            com.badlogic.gdx.g.a.b.u ok = this.okButton;
            new OkButtonEffect();
            ok.a(OkButtonEffect.createThen(0.0F, com.badlogic.gdx.g.a.a.a_2.a(this)));
            com.badlogic.gdx.g.a.b.u cancel = this.cancelButton;
            new CancelButtonEffect();
            cancel.a(CancelButtonEffect.create(0.0F));
            this.pendingAction = this.okAction;
        }

        if (this.pendingAction != null) {
            this.pendingAction.closesDialog();
        }
    }

    /**
     * Called when the pressed button's effect ends. Runs the recorded action with a fresh event at
     * (0, 0), then hides the dialog.
     */
    @Override
    public final void run() {
        if (this.pendingAction != null) {
            com.badlogic.gdx.g.a.f event = new com.badlogic.gdx.g.a.f();
            this.pendingAction.a(event, 0.0F, 0.0F);
        }

        this.hide();
    }

    /**
     * Stored only; takes effect on the next show.
     */
    public final void setOkAction(String label, Overlay listener) {
        this.okLabel = label;
        this.okAction = listener;
    }

    public final void setCancelAction(String label, Overlay listener) {
        this.cancelLabel = label;
        this.cancelAction = listener;
    }

    /**
     * Simulates a press on the cancel button.
     */
    @Override
    public final void onBack() {
        com.badlogic.gdx.g.a.f event = new com.badlogic.gdx.g.a.f();
        event.a(this.cancelButton);
        this.a(event, 0.0F, 0.0F);
    }
}
