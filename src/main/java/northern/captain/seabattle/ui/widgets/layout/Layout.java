/*
 * Turns named elements of a loaded layout document into scene2d widgets. Each factory looks its
 * element up with node, which fails at once on an unknown name. It builds the widget from the
 * element's text and atlas regions and passes it through place, which names it and scales its
 * size. The static apply helpers then put built widgets into a Table at their own size, and
 * labelOf finds a button's label again.
 */
package northern.captain.seabattle.ui.widgets.layout;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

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
        // An unknown name throws IllegalArgumentException here, instead of leaving a null widget
        // to fail later.
        if (node == null) {
            throw new IllegalArgumentException("No element " + name + " in the layout");
        }
        return node;
    }

    protected static String attr(Node node, String key) {
        Attribute attribute = (Attribute) node.attributes.get(key);
        // A missing attribute gives null. Callers turn that into no region, a zero size or empty
        // text.
        return attribute == null ? null : attribute.value;
    }

    protected static Drawable region(TextureAtlas atlas, Node node, String key) {
        String name = attr(node, key);
        // Without the key there is no drawable, so the widget gets a null background or image.
        return name == null ? null : new TextureRegionDrawable(atlas.findRegion(name));
    }

    /** Names the actor and gives it the element's size. */
    protected static <T extends Actor> T place(T actor, String name, Node node) {
        actor.setName(name);
        String width = attr(node, "width");
        String height = attr(node, "height");
        // A missing dimension becomes 0. Any other value is parsed as a float and scaled by the
        // display; a value that is not a number throws NumberFormatException.
        actor.setSize(width == null ? 0 : GameEngine.display.scale(Float.parseFloat(width)),
                height == null ? 0 : GameEngine.display.scale(Float.parseFloat(height)));
        return actor;
    }

    protected static Label text(Node node) {
        String text = attr(node, "text");
        // The text attribute is a key for SkinCache's localize. Without one the label is empty;
        // either way it uses the cache's font.
        return new Label(text == null ? "" : SkinCache.instance.localize(text), SkinCache.instance.getFont());
    }

    /** A window on the "bg" region. */
    public Window window(String name, TextureAtlas atlas) {
        Node node = node(name);
        Window window = place(new Window(), name, node);
        window.setBackground(region(atlas, node, "bg"));
        return window;
    }

    public Label label(String name) {
        Node node = node(name);
        return place(text(node), name, node);
    }

    public Image image(String name, TextureAtlas atlas) {
        Node node = node(name);
        return place(new Image(region(atlas, node, "image")), name, node);
    }

    /** A button: its text over the "image" region, filling the button. */
    public Table button(String name, TextureAtlas atlas) {
        Node node = node(name);
        Table button = place(new Table(), name, node);
        button.setBackground(region(atlas, node, "image"));
        button.setTouchable(Touchable.enabled);
        Label label = text(node);
        // The label takes the size place has just given the button. Sizing it before place would
        // leave it at the button's size from before that call.
        label.setSize(button.getWidth(), button.getHeight());
        button.add(label);
        return button;
    }

    /** The label a button shows. */
    public static Label labelOf(Table button) {
        // Returns the first Label child, or null when there is none. A button built by button
        // holds exactly one.
        for (Actor child : button.getChildren()) {
            if (child instanceof Label) {
                return (Label) child;
            }
        }
        return null;
    }

    /** Adds the title in its own size. */
    public static void applyTitle(Table table, Actor title) {
        table.add(title).minWidth(title.getWidth()).minHeight(title.getHeight());
    }

    /** Adds a separator across the table. */
    public static void applySeparator(Table table, Actor separator) {
        // fillX stretches the separator across the cell, while its height stays at least its own.
        table.add(separator).fillX().minHeight(separator.getHeight());
    }

    /** Adds a button in its own size. */
    public static void applyButton(Table table, Actor button) {
        table.add(button).minWidth(button.getWidth()).minHeight(button.getHeight());
    }
}
