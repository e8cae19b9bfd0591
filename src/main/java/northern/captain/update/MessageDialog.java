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
    protected com.badlogic.gdx.g.a.b.u overlay;

    public MessageDialog(String message, boolean closable, Runnable onClosed) {
        this.message = message;
        this.closable = closable;
        this.onClosed = onClosed;
    }

    public void show() {
        com.badlogic.gdx.g.a.b.ac box = new com.badlogic.gdx.g.a.b.ac();
        box.e(new com.badlogic.gdx.g.a.b.f(SkinCache.instance.localize(message), SkinCache.instance.getFont()));
        overlay = new com.badlogic.gdx.g.a.b.u();
        overlay.T();
        overlay.a(com.badlogic.gdx.g.a.l.enabled);
        overlay.e(box).e();
        overlay.a(new com.badlogic.gdx.g.a.c.r(SkinCache.instance.getAtlas().a("semidark")));
        overlay.a(closable ? new TouchReleaseListener(this) : new NoOpTouchListener(this));
        UiContext.stage.a(overlay);
        overlay.S();
    }

    public void close() {
        overlay.a();
        UiContext.redraw();
    }

    final void notifyClosed() {
        onClosed.run();
    }
}
