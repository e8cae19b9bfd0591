/*
 * Shows a localized message in a window centred on a dimmed overlay that fills the stage. show
 * builds the overlay and adds it to UiContext.stage, close removes it, and notifyClosed runs the
 * callback.
 */
package northern.captain.update;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.core.UiContext;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A message over a "semidark" backdrop. A closable one closes on a release anywhere and then
 * runs onClosed; any other one ignores touches until closed.
 */
public class MessageDialog {
    protected String message;
    protected final boolean closable;
    protected final Runnable onClosed;
    protected Table overlay;

    public MessageDialog(String message, boolean closable, Runnable onClosed) {
        this.message = message;
        this.closable = closable;
        this.onClosed = onClosed;
    }

    public void show() {
        Window box = new Window();
        box.add(new Label(SkinCache.instance.localize(message), SkinCache.instance.getFont()));
        overlay = new Table();
        overlay.setFillParent(true);
        // The overlay fills the stage and takes touches, so nothing beneath it receives them while
        // it is up.
        overlay.setTouchable(Touchable.enabled);
        overlay.add(box).center();
        overlay.setBackground(new TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion("semidark")));
        overlay.addListener(closable ? new TouchReleaseListener(this) : new NoOpTouchListener(this));
        UiContext.stage.addActor(overlay);
        // Lays the table out now, so it has its size before the next frame draws it.
        overlay.validate();
    }

    public void close() {
        // Only removes the overlay; onClosed runs through notifyClosed, not here.
        overlay.remove();
        UiContext.redraw();
    }

    final void notifyClosed() {
        onClosed.run();
    }
}
