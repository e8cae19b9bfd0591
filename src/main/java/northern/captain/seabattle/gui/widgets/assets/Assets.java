/*
 * A menu-side store, kept as a single shared instance, whose wrap yields ScreenLayout, so the
 * layouts it loads carry the menu finders.
 */
package northern.captain.seabattle.gui.widgets.assets;

import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.gfx.ui.assets.AssetStore;

/**
 * Loads the menus' atlases and layout skins; fetch gives a layout as ScreenLayout.
 */
public class Assets extends AssetStore {
  /**
   * Created when the class loads; get always returns this same object.
   */
  private static final Assets instance = new Assets();

  public static Assets get() {
    return instance;
  }

  public int loadLayoutSkin(String name) {
    return loadSkin(name);
  }

  public Object fetch(int id) {
    return get(id);
  }

  @Override
  protected ScreenLayout wrap(Document doc) {
    return new ScreenLayout(doc);
  }
}
