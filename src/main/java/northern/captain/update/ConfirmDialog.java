/*
 * Modal two-button confirmation dialog built from the "two_but_dlg" layout and centred on a
 * semidark full-screen overlay. Set the title, message and actions before show, because show reads
 * the labels only once. A click goes through the button listeners to clicked, which picks the
 * pending action and starts a button effect that calls run when it ends. run invokes the action
 * and then hide, which fades the window and finally runs the closer. The dialog registers as a
 * back handler in show and unregisters in hide and dispose; onBack acts as a cancel click.
 */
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
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ConfirmDialog extends ClickListener implements Runnable, BackHandler {
    private Window dialog;
    private Table overlay;
    Table okButton;
    Table cancelButton;
    private String okLabel;
    private String cancelLabel;
    private String title = null;
    private String message;
    /**
     * Set by clicked and read by run once the button effect finishes; it is either okAction or
     * cancelAction.
     */
    private Overlay pendingAction;
    private Overlay okAction;
    protected Overlay cancelAction;
    /**
     * Created once and run after the hide effect ends.
     */
    private Runnable closer = new DialogCloser(this);

    public final void setTitleAndMessage(String title, String message) {
        this.title = title;
        this.setMessage(message);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setMessage(String message) {
        // The message is localized when it is set, but the title is localized only in show.
        this.message = SkinCache.instance.localize(message);
    }

    public final void hide() {
        Game.instance().removeBackHandler(this);
        // Clearing first stops a show effect or button effect that is still running, so it cannot
        // overlap the hide effect.
        this.dialog.clearActions();

        this.dialog.addAction(HideEffect.createThen(0.0F, Actions.run(this.closer)));
    }

    /**
     * Unregistering here as well means dispose works whether or not hide ran first. Afterwards the
     * widget fields are null, so show must run again before hide or clicked.
     */
    public final void dispose() {
        this.overlay.remove();
        this.dialog.remove();
        this.overlay = null;
        this.dialog = null;
        this.okButton = null;
        this.cancelButton = null;
        Game.instance().removeBackHandler(this);
        UiContext.redraw();
    }

    public final void show() {
        LayoutSet layouts = Layouts.get();
        // The layout is loaded here and released at the end of show, after every widget has been
        // taken from it.
        int layoutId = layouts.load("two_but_dlg");
        layouts.prepare();
        TextureAtlas atlas = SkinCache.instance.getAtlas();
        Layout layout = (Layout) layouts.get(layoutId);
        this.dialog = layout.window("dialog", atlas);
        Label titleLabel = layout.label("title");
        // With no title set, the label keeps whatever text the layout gives it.
        if (this.title != null) {
            titleLabel.setText(SkinCache.instance.localize(this.title));
        }

        Layout.applyTitle(this.dialog, titleLabel);
        this.dialog.getCell(titleLabel).left();
        this.dialog.row();
        Image separator = layout.image("sep", atlas);
        Layout.applySeparator(this.dialog, separator);
        this.dialog.row();
        Label infoLabel = layout.label("info");
        infoLabel.setWrap(true);
        infoLabel.setText(this.message);
        // The caps use the window size at this point, before pack, so long text wraps inside that
        // size.
        this.dialog.add(infoLabel).maxHeight(this.dialog.getHeight()).maxWidth(this.dialog.getWidth()).center();
        this.dialog.row();
        this.okButton = layout.button("but_ok", atlas);
        this.okButton.addListener(new ConfirmOkListener(this));
        if (this.okLabel != null) {
            Layout.labelOf(this.okButton).setText(SkinCache.instance.localize(this.okLabel));
        }

        this.cancelButton = layout.button("but_can", atlas);
        this.cancelButton.addListener(new ConfirmCancelListener(this));
        if (this.cancelLabel != null) {
            Layout.labelOf(this.cancelButton).setText(SkinCache.instance.localize(this.cancelLabel));
        }

        Table buttons = new Table();
        Layout.applyButton(buttons, this.okButton);
        // Align 1 is the centre in libGDX, so each button is centred in its expanded half of the
        // row.
        buttons.getCell(this.okButton).expandX().align(1);
        Layout.applyButton(buttons, this.cancelButton);
        buttons.getCell(this.cancelButton).expandX().align(1);
        this.dialog.add(buttons).expandX().fillX();
        // pack sizes the window to its content; the validate, layout and invalidate calls settle
        // the tree before transforms are turned on for the effects.
        this.dialog.pack();
        this.dialog.validate();
        this.dialog.layout();
        this.dialog.invalidateHierarchy();
        this.dialog.setTransform(true);
        // Alpha starts at zero so the show effect fades in from invisible.
        this.dialog.getColor().a = 0.0F;
        layouts.release(layoutId);
        this.overlay = new Table();
        this.overlay.setFillParent(true);
        this.overlay.add(this.dialog).center();
        this.overlay.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion("semidark")));
        // The overlay goes on the stage before the show effect starts, so the effect runs on an
        // attached actor.
        UiContext.stage.addActor(this.overlay);
        this.overlay.validate();
        this.dialog.addAction(ShowEffect.create(0.0F));
        // Back handling is registered only once the dialog is visible.
        Game.instance().addBackHandler(this);
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Game.instance().getAudio().play(10, true);
        super.clicked(event, x, y);
        // The pressed button's effect runs this dialog once it finishes.
        if (event.getTarget() != this.okButton) {
            this.cancelButton.addAction(CancelButtonEffect.createThen(0.0F, Actions.run(this)));
            this.okButton.addAction(OkButtonEffect.create(0.0F));
            this.pendingAction = this.cancelAction;
        } else {
            this.okButton.addAction(OkButtonEffect.createThen(0.0F, Actions.run(this)));
            this.cancelButton.addAction(CancelButtonEffect.create(0.0F));
            this.pendingAction = this.okAction;
        }

        if (this.pendingAction != null) {
            this.pendingAction.closesDialog();
        }
    }

    @Override
    public final void run() {
        if (this.pendingAction != null) {
            InputEvent event = new InputEvent();
            // The action gets a fresh event at 0,0, not the original click. hide then runs whether
            // or not an action was set.
            this.pendingAction.clicked(event, 0.0F, 0.0F);
        }

        this.hide();
    }

    public final void setOkAction(String label, Overlay listener) {
        this.okLabel = label;
        this.okAction = listener;
    }

    public final void setCancelAction(String label, Overlay listener) {
        this.cancelLabel = label;
        this.cancelAction = listener;
    }

    @Override
    public final void onBack() {
        InputEvent event = new InputEvent();
        event.setTarget(this.cancelButton);
        this.clicked(event, 0.0F, 0.0F);
    }
}
