/*
 * A menu layout that builds widgets from the named nodes of its document. Images and labels come
 * from the Hud creators, tables from button, and selectors and lists are placed by their node. A
 * selector gets a label sized to the selector itself, and drawables come straight from the atlas
 * passed in.
 */
package northern.captain.seabattle.gui.widgets.assets;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.gfx.ui.assets.HudLayout;
import northern.captain.seabattle.gui.widgets.ListView;
import northern.captain.seabattle.gui.widgets.SelectorButton;

/**
 * A loaded layout, as the menus use it: tables are buttons, selectors and lists are sized by
 * their elements (a selector shows its element's text), and drawables are atlas regions by name.
 */
public class ScreenLayout extends HudLayout {
  public ScreenLayout(Document doc) {
    super(doc);
  }

  public Image findImage(String name, TextureAtlas atlas) {
    return createImage(name, atlas);
  }

  public Label findLabel(String name) {
    return createLabel(name);
  }

  public Table findTable(String name, TextureAtlas atlas) {
    return button(name, atlas);
  }

  public SelectorButton findSelector(String name, TextureAtlas atlas) {
    Node node = node(name);
    // place sets the new selector from its node, and only then is the label sized to whatever size
    // the selector has.
    SelectorButton selector = place(new SelectorButton(), name, node);
    // Made touchable so that the selector receives clicks.
    selector.setTouchable(Touchable.enabled);
    Label label = text(node);
    // The label covers the whole selector, so its text lies over the background picture.
    label.setSize(selector.getWidth(), selector.getHeight());
    selector.add(label);
    return selector;
  }

  public ListView findList(String name) {
    return place(new ListView(), name, node(name));
  }

  public Drawable findDrawable(String name, TextureAtlas atlas) {
    // The region is looked up by name in the atlas given by the caller.
    return new TextureRegionDrawable(atlas.findRegion(name));
  }
}
