/*
 * Holds the GameEngine a field view belongs to; the reference never changes after construction.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.game.GameEngine;

/**
 * The view showing a field; the field's layout is taken on its engine's screen.
 */
public class FieldView {

	public final GameEngine engine;

	public FieldView(GameEngine engine){
		this.engine = engine;
	}
}
