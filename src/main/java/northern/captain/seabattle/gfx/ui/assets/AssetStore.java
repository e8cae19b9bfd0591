/*
 * Extends the layout loader so that result-screen layouts come back wrapped as HudLayout. Atlases
 * are queued through the shared asset manager and skins are loaded by name; both return the
 * loader's id. finishLoading only runs prepare.
 */
package northern.captain.seabattle.gfx.ui.assets;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.ui.layout.LayoutLoader;

/**
 * Loads the result screens' atlases and layouts ("skins"); get gives a layout as HudLayout.
 */
public class AssetStore extends LayoutLoader {
    public int loadAtlas(String name) {
        return queue(Assets.getManager().loadAtlas(name));
    }

    public int loadSkin(String name) {
        return load(name);
    }

    public void finishLoading() {
        prepare();
    }

    @Override
    protected HudLayout wrap(Document doc) {
        return new HudLayout(doc);
    }
}
