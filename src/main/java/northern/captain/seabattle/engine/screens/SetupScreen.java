package northern.captain.seabattle.engine.screens;

import com.badlogic.gdx.g.a.b_2;

import northern.captain.seabattle.GameState;
import northern.captain.seabattle.core.ScreenHost;
import northern.captain.seabattle.ui.screen.PlayScreen;

/**
 * The screen where the player places the fleet. Its ship panel, behind the next ship to place,
 * shows while ships are left.
 */
public abstract class SetupScreen extends PlayScreen {

	protected final b_2 shipPanel = new b_2();

	protected SetupScreen(ScreenHost host, GameState state) {
		super(host, state);
	}

	public void showShipPanel(){
		shipPanel.a(true);
	}

	public void hideShipPanel(){
		shipPanel.a(false);
	}
}
