package northern.captain.seabattle.gui.widgets.assets;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.c.r;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.z;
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

  public e findImage(String name, z atlas) {
    return createImage(name, atlas);
  }

  public f findLabel(String name) {
    return createLabel(name);
  }

  public u findTable(String name, z atlas) {
    return button(name, atlas);
  }

  public SelectorButton findSelector(String name, z atlas) {
    Node node = node(name);
    SelectorButton selector = place(new SelectorButton(), name, node);
    selector.a(l.enabled);
    f label = text(node);
    label.c(selector.l(), selector.m());
    selector.e(label);
    return selector;
  }

  public ListView findList(String name) {
    return place(new ListView(), name, node(name));
  }

  public d findDrawable(String name, z atlas) {
    return new r(atlas.a(name));
  }
}
