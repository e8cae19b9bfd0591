/*
 * Builds screen widgets from the layout document, which is loaded through the shared resource
 * manager when a Hud is made. Each create method builds its widget with Layout, then at sets its
 * position from the element's x and y attributes, scaled by GameEngine.display.scale.
 * createDrawable only looks up the element's image region. localize appends the skin's lang text
 * to a prefix to pick a language-specific element name.
 */
package northern.captain.seabattle.engine.ui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.AnimatedImage;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.ui.widgets.layout.Layout;

/**
 * Makes the widgets of the screens and HUD windows from "layout/hud.xml"; besides the size, an
 * element's "x" and "y" give its place (as the tables' pads) for a screen 320 pixels wide.
 */
public class Hud extends Layout {

	public Hud() {
		// Queuing the same file returns the same id, so every Hud shares one cached document.
		super((Document) Assets.getManager().get(Assets.getManager().loadDocument("layout/hud.xml")));
	}

	/** Names the actor and gives it the element's place and size. */
	public <T extends Actor> T place(T actor, String name) {
		// Layout's three-argument place runs first, then at sets the position, so the position
		// always comes from the x and y attributes.
		return at(place(actor, name, node(name)), name);
	}

	private <T extends Actor> T at(T actor, String name) {
		Node node = node(name);
		String x = attr(node, "x");
		String y = attr(node, "y");
		// A missing attribute gives 0. A present value is scaled, e.g. x="10" becomes
		// display.scale(10). A non-numeric value throws NumberFormatException.
		actor.setPosition(x == null ? 0 : GameEngine.display.scale(Float.parseFloat(x)), y == null ? 0 : GameEngine.display.scale(Float.parseFloat(y)));
		return actor;
	}

	public Label createLabel(String name){
		return at(label(name), name);
	}

	public Drawable createDrawable(String name, TextureAtlas atlas) {
		return region(atlas, node(name), "image");
	}

	public Image createImage(String name, TextureAtlas atlas) {
		return at(image(name, atlas), name);
	}

	public AnimatedImage createAnimation(String name, TextureAtlas atlas) {
		return place(new AnimatedImage(createDrawable(name, atlas)), name);
	}

	/** A table on the element's "bg" region that takes touches itself. */
	public Table createPanel(String name, TextureAtlas atlas) {
		return at(window(name, atlas), name);
	}

	/** A button on the element's region of the first atlas. */
	public Table createButton(String name, TextureAtlas... atlases) {
		// Only atlases[0] is used. A call with no atlas throws ArrayIndexOutOfBoundsException.
		return at(button(name, atlases[0]), name);
	}

	public Table createToggleButton(String name, TextureAtlas skin, TextureAtlas atlas) {
		// The skin atlas is passed first, so it is the one createButton uses.
		return createButton(name, skin, atlas);
	}

	/** The name of an element made in the skin's language: prefix, then the skin's "lang". */
	public String localize(String prefix) {
		return prefix + SkinCache.instance.localize("lang");
	}

	public String findStyle(String prefix) {
		// Gives the same result as localize.
		return localize(prefix);
	}
}
