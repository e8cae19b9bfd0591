/*
 * Adds to HudLayout the calls the settings dialog and the main menu make. createDialog and
 * createLabel pass to window and label. createCheckButton builds a CheckButton from an element's
 * "on" and "off" regions and its text. localize picks a language-specific element name, and
 * addCentered puts an actor into a table at its own size.
 */
package northern.captain.seabattle.ui.widget.layout;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Locale;

import northern.captain.seabattle.dialog.CheckButton;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.gfx.ui.assets.HudLayout;

/**
 * A loaded layout, as the settings dialog and the main menu use it.
 */
public class Hud extends HudLayout {
    public Hud(Document doc) {
        super(doc);
    }

    public Window createDialog(String name, TextureAtlas atlas) {
        return window(name, atlas);
    }

    public Label createLabel(String name) {
        return label(name);
    }

    /** A check button on the "on" and "off" regions, with its text filling it. */
    public CheckButton createCheckButton(String name, TextureAtlas atlas) {
        Node node = node(name);
        Label label = text(node);
        CheckButton button = place(new CheckButton(region(atlas, node, "on"), region(atlas, node, "off"), label),
                name, node);
        // The label is sized after place has set the button's size from the element, so the text
        // covers the whole button.
        label.setSize(button.getWidth(), button.getHeight());
        return button;
    }

    /** The element of the name's prefix in the device's language ("but_and_" gives "but_and_ru"), else in English. */
    public String localize(String prefix) {
        String name = prefix + Locale.getDefault().getLanguage();
        // Only the device-language name is looked up. For example, a German device with no
        // "but_and_de" element gets "but_and_en".
        return doc.elements.containsKey(name) ? name : prefix + "en";
    }

    /** Adds the actor in its own size, centred in its cell. */
    public static void addCentered(Table table, Actor actor) {
        // The minimum sizes keep the cell from shrinking below the actor, and center keeps it in
        // the middle when the cell is larger.
        table.add(actor).minWidth(actor.getWidth()).minHeight(actor.getHeight()).center();
    }
}
