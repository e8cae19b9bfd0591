/*
 * A play screen for placing the fleet that owns a ship panel actor. showShipPanel and
 * hideShipPanel change only its visibility; subclasses and callers decide when to call them.
 */
package northern.captain.seabattle.engine.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.GameState;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.ui.screen.PlayScreen;

/**
 * The screen where the player places the fleet. Its ship panel, behind the next ship to place,
 * shows while ships are left.
 */
public abstract class SetupScreen extends PlayScreen {

	/**
	 * Made with the screen and never replaced. Only its visibility changes here.
	 */
	protected final Actor shipPanel = new Actor();

	protected SetupScreen(ScreenHost host, GameState state) {
		super(host, state);
	}

	public void showShipPanel(){
		shipPanel.setVisible(true);
	}

	public void hideShipPanel(){
		shipPanel.setVisible(false);
	}
}
