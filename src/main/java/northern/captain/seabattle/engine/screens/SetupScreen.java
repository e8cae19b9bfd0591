package northern.captain.seabattle.engine.screens;

import com.badlogic.gdx.g.a.b_2;

/**
 * The screen where the player places the fleet. Its ship panel, behind the next ship to place,
 * shows while ships are left.
 */
public class SetupScreen {

	protected final b_2 shipPanel = new b_2();

	public void showShipPanel(){
		shipPanel.a(true);
	}

	public void hideShipPanel(){
		shipPanel.a(false);
	}
}
