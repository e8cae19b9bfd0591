package northern.captain.seabattle.engine.ui.widgets;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.f;
import com.badlogic.gdx.g.a.b.u;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.r;
import com.badlogic.gdx.g.a.l;
import com.badlogic.gdx.graphics.g2d.z;

import northern.captain.seabattle.engine.assets.core.Assets;
import northern.captain.seabattle.engine.assets.core.Attribute;
import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.engine.assets.core.Node;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.engine.widget.AnimatedImage;
import northern.captain.seabattle.game.GameEngine;

/**
 * Makes the widgets of a screen, each named after its element in "layout/hud.xml": "x", "y",
 * "width" and "height" place and size it for a screen 320 pixels wide, "image" names its atlas
 * region (the element's own name when missing) and "text" is a label's localization key.
 */
public class Hud {
	protected final Document layout = (Document) Assets.getManager().get(Assets.getManager().loadDocument("layout/hud.xml"));

	protected final String attr(String name, String key) {
		Node node = (Node) layout.elements.get(name);
		if (node == null) {
			throw new IllegalArgumentException("No element " + name + " in the layout");
		}
		Attribute attribute = (Attribute) node.attributes.get(key);
		return attribute == null ? null : attribute.value;
	}

	private float size(String name, String key) {
		String value = attr(name, key);
		return value == null ? 0 : GameEngine.Screen.scale(Float.parseFloat(value));
	}

	/** Names the actor and gives it the element's place and size. */
	public <T extends b_2> T place(T actor, String name) {
		actor.setName(name);
		actor.a(size(name, "x"), size(name, "y"));
		actor.c(size(name, "width"), size(name, "height"));
		return actor;
	}

	/** The element's atlas region. */
	public r createDrawable(String name, z atlas) {
		String image = attr(name, "image");
		return new r(atlas.a(image == null ? name : image));
	}

	/** A label in the skin's font showing the element's text. */
	public f createLabel(String name){
		String text = attr(name, "text");
		return place(new f(text == null ? "" : SkinCache.instance.localize(text), SkinCache.instance.getFont()), name);
	}

	public e createImage(String name, z atlas) {
		return place(new e(createDrawable(name, atlas)), name);
	}

	public AnimatedImage createAnimation(String name, z atlas) {
		return place(new AnimatedImage(createDrawable(name, atlas)), name);
	}

	/** A table on the element's region. */
	public u createPanel(String name, z atlas) {
		u panel = place(new u(), name);
		panel.a(createDrawable(name, atlas));
		return panel;
	}

	/** A panel that takes touches itself; the first atlas gives its region. */
	public u createButton(String name, z... atlases) {
		u button = createPanel(name, atlases[0]);
		button.a(l.enabled);
		return button;
	}

	public u createToggleButton(String name, z skin, z atlas) {
		return createButton(name, skin, atlas);
	}

	/** The name of an element made in the skin's language: prefix, then the skin's "lang". */
	public String localize(String prefix) {
		return prefix + SkinCache.instance.localize("lang");
	}

	public String findStyle(String prefix) {
		return localize(prefix);
	}
}
