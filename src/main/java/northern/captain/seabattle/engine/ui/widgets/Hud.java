package northern.captain.seabattle.engine.ui.widgets;

import com.badlogic.gdx.g.a.b.f;

import northern.captain.seabattle.engine.skin.SkinCache;

/**
 * Makes the widgets of a screen, each named after its element.
 */
public class Hud {

	/** An empty label in the skin's font. */
	public f createLabel(String name){
		f label = new f("", SkinCache.instance.getFont());
		label.setName(name);
		return label;
	}
}
