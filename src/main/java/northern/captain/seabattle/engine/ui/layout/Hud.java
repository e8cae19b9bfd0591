/*
 * Makes the notice dialogs' windows, images, labels and buttons from a layout document by
 * forwarding each create call to the matching Layout builder. The two static helpers add a widget
 * or a button to a table through Layout's separator and button rules.
 */
package northern.captain.seabattle.engine.ui.layout;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.ui.widgets.layout.Layout;

/** A loaded layout, as the notice dialogs use it. */
public class Hud extends Layout {
	public Hud(Document doc) {
		super(doc);
	}

	/**
	 * Returns a Window even though it is named createTable.
	 */
	public Window createTable(String name, TextureAtlas atlas) {
		return window(name, atlas);
	}

	public Image createImage(String name, TextureAtlas atlas) {
		return image(name, atlas);
	}

	public Label createLabel(String name) {
		return label(name);
	}

	public Table createButton(String name, TextureAtlas atlas) {
		return button(name, atlas);
	}

	/**
	 * Static, so callers can add to any table without a Hud instance.
	 */
	public static void addWidget(Table table, Actor widget) {
		applySeparator(table, widget);
	}

	public static void addButton(Table table, Actor button) {
		applyButton(table, button);
	}
}
