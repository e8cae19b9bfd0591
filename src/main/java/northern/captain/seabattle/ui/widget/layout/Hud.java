package northern.captain.seabattle.ui.widget.layout;

import com.badlogic.gdx.g.a.b.ac;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.graphics.g2d.z;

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

    // Main menu ([9/14])
    /** The element of the name's prefix in the device's language ("but_and_" gives "but_and_ru"), else in English. */
    public String localize(String prefix) {
        String name = prefix + Locale.getDefault().getLanguage();
        return doc.elements.containsKey(name) ? name : prefix + "en";
    }

    /** Adds the actor in its own size, centred in its cell. */
    public static void addCentered(u table, b_2 actor) {
        table.e(actor).a(actor.l()).b(actor.m()).e();
    }
}
