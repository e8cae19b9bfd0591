package northern.captain.seabattle.engine.ui.layout;

import com.badlogic.gdx.g.a.b.ac;
import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.ui.widgets.layout.Layout;

/** A loaded layout, as the notice dialogs use it. */
public class Hud extends Layout {
	public Hud(Document doc) {
		super(doc);
	}

	public ac createTable(String name, z atlas) {
		return window(name, atlas);
	}

	public e createImage(String name, z atlas) {
		return image(name, atlas);
	}

	public f createLabel(String name) {
		return label(name);
	}

	public u createButton(String name, z atlas) {
		return button(name, atlas);
	}

	public static void addWidget(u table, b_2 widget) {
		applySeparator(table, widget);
	}

	public static void addButton(u table, b_2 button) {
		applyButton(table, button);
	}
}
