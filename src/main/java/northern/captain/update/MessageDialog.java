package northern.captain.update;

import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.ui.core.UiContext;

/**
 * A message over a "semidark" backdrop. A closable one closes on a release anywhere and then
 * runs onClosed; any other one ignores touches until closed.
 */
public class MessageDialog {
    protected String message;
    protected final boolean closable;
    protected final Runnable onClosed;
    protected com.badlogic.gdx.scenes.scene2d.ui.Table overlay;

    public MessageDialog(String message, boolean closable, Runnable onClosed) {
        this.message = message;
        this.closable = closable;
        this.onClosed = onClosed;
    }

    public void show() {
        com.badlogic.gdx.scenes.scene2d.ui.Window box = new com.badlogic.gdx.scenes.scene2d.ui.Window();
        box.add(new com.badlogic.gdx.scenes.scene2d.ui.Label(SkinCache.instance.localize(message), SkinCache.instance.getFont()));
        overlay = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        overlay.setFillParent(true);
        overlay.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
        overlay.add(box).center();
        overlay.setBackground(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(SkinCache.instance.getAtlas().findRegion("semidark")));
        overlay.addListener(closable ? new TouchReleaseListener(this) : new NoOpTouchListener(this));
        UiContext.stage.a(overlay);
        overlay.validate();
    }

    public void close() {
        overlay.remove();
        UiContext.redraw();
    }

    final void notifyClosed() {
        onClosed.run();
    }
}
