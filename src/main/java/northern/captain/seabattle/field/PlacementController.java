/*
 * On start, stores the held ShipBoard as myField in the game state; setBoard can swap the board
 * first, and start always stores the latest one.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;

/**
 * Takes the board the player placed the fleet on and hands it to the game as the player's field.
 */
public class PlacementController implements TurnHandler {

	protected ShipBoard field;

	public PlacementController(ShipBoard field){
		this.field = field;
	}

	@Override
	public void setBoard(ShipBoard board){
		this.field = board;
	}

	@Override
	public void start(){
		Game.getInstance().getState().myField = field;
	}
}
