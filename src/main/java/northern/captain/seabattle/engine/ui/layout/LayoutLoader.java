/*
 * A LayoutSet whose wrap turns each loaded document into a layout Hud. finish runs the set's
 * prepare, and unload runs its release for the id.
 */
package northern.captain.seabattle.engine.ui.layout;

import northern.captain.seabattle.engine.assets.core.Document;
import northern.captain.seabattle.ui.widgets.layout.LayoutSet;

/** Loads the notice dialogs' layouts; get gives them as Hud. */
public class LayoutLoader extends LayoutSet {
	public void finish() {
		prepare();
	}

	public void unload(int id) {
		release(id);
	}

	@Override
	protected Hud wrap(Document doc) {
		return new Hud(doc);
	}
}
