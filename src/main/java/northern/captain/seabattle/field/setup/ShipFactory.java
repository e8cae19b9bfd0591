/*
 * Setup-screen factory that also holds one static InputHandler.
 */
package northern.captain.seabattle.field.setup;

import northern.captain.seabattle.field.InputHandler;

/** The ships' factory of the setup, with the input placing them. */
public class ShipFactory extends northern.captain.seabattle.field.model.ShipFactory {
	/**
	 * Shared by every instance; null until setInputHandler is called.
	 */
	private static InputHandler inputHandler;

	public static void setInputHandler(InputHandler handler) {
		inputHandler = handler;
	}
}
