/*
 * Exposes LayoutSet's steps under the menu's names. loadLayout and loadAtlas queue a file and
 * return its id, finishLoading loads everything queued, and unload releases one id. The wrap
 * override makes get return this package's Hud.
 */
package northern.captain.seabattle.ui.widget.layout;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.ui.widgets.layout.LayoutSet;

/**
 * Loads the menu and settings layouts and their atlases; get gives a layout as Hud.
 */
public class LayoutLoader extends LayoutSet {
    public int loadLayout(String name) {
        return load(name);
    }

    public int loadAtlas(String name) {
        // Atlases share the queue with layouts, so a single finishLoading loads both.
        return queue(Assets.getManager().loadAtlas(name));
    }

    public void finishLoading() {
        prepare();
    }

    public void unload(int id) {
        release(id);
    }

    @Override
    protected Hud wrap(Document doc) {
        return new Hud(doc);
    }
}
