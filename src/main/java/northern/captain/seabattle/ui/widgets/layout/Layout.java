package northern.captain.seabattle.ui.widgets.layout;

import com.badlogic.gdx.g.a.b.ac;
import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.c.r;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.engine.assets.core.Attribute;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.game.GameEngine;

/**
 * A loaded layout file: makes widgets from its elements, each named after its element. An
 * element gives "width" and "height" for a screen 320 pixels wide, "text" as a localization key
 * and region names of the atlas ("bg", "image", "on", "off").
 */
public class Layout {
    protected final Document doc;

    public Layout(Document doc) {
        this.doc = doc;
    }

    protected final Node node(String name) {
        Node node = (Node) doc.elements.get(name);
        if (node == null) {
            throw new IllegalArgumentException("No element " + name + " in the layout");
        }
        return node;
    }

    protected static String attr(Node node, String key) {
        Attribute attribute = (Attribute) node.attributes.get(key);
        return attribute == null ? null : attribute.value;
    }

    protected static d region(z atlas, Node node, String key) {
        String name = attr(node, key);
        return name == null ? null : new r(atlas.a(name));
    }

    /** Names the actor and gives it the element's size. */
    protected static <T extends b_2> T place(T actor, String name, Node node) {
        actor.setName(name);
        String width = attr(node, "width");
        String height = attr(node, "height");
        actor.c(width == null ? 0 : GameEngine.display.scale(Float.parseFloat(width)),
                height == null ? 0 : GameEngine.display.scale(Float.parseFloat(height)));
        return actor;
    }

    protected static f text(Node node) {
        String text = attr(node, "text");
        return new f(text == null ? "" : SkinCache.instance.localize(text), SkinCache.instance.getFont());
    }

    /** A window on the "bg" region. */
    public ac window(String name, z atlas) {
        Node node = node(name);
        ac window = place(new ac(), name, node);
        window.a(region(atlas, node, "bg"));
        return window;
    }

    public f label(String name) {
        Node node = node(name);
        return place(text(node), name, node);
    }

    public e image(String name, z atlas) {
        Node node = node(name);
        return place(new e(region(atlas, node, "image")), name, node);
    }

    /** A button: its text over the "image" region, filling the button. */
    public u button(String name, z atlas) {
        Node node = node(name);
        u button = place(new u(), name, node);
        button.a(region(atlas, node, "image"));
        button.a(l.enabled);
        f label = text(node);
        label.c(button.l(), button.m());
        button.e(label);
        return button;
    }

    /** The label a button shows. */
    public static f labelOf(u button) {
        for (b_2 child : button.getChildren()) {
            if (child instanceof f) {
                return (f) child;
            }
        }
        return null;
    }

    /** Adds the title in its own size. */
    public static void applyTitle(u table, b_2 title) {
        table.e(title).a(title.l()).b(title.m());
    }

    /** Adds a separator across the table. */
    public static void applySeparator(u table, b_2 separator) {
        table.e(separator).c().b(separator.m());
    }

    /** Adds a button in its own size. */
    public static void applyButton(u table, b_2 button) {
        table.e(button).a(button.l()).b(button.m());
    }
}
