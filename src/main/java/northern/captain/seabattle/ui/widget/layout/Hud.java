package northern.captain.seabattle.ui.widget.layout;

import com.badlogic.gdx.g.a.b.ac;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.dialog.CheckButton;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.ui.widgets.layout.Layout;

/**
 * A loaded layout, as the settings dialog uses it.
 */
public class Hud extends Layout {
    public Hud(Document doc) {
        super(doc);
    }

    public ac createDialog(String name, z atlas) {
        return window(name, atlas);
    }

    public f createLabel(String name) {
        return label(name);
    }

    /** A check button on the "on" and "off" regions, with its text filling it. */
    public CheckButton createCheckButton(String name, z atlas) {
        Node node = node(name);
        f label = text(node);
        CheckButton button = place(new CheckButton(region(atlas, node, "on"), region(atlas, node, "off"), label),
                name, node);
        label.c(button.l(), button.m());
        return button;
    }
}
