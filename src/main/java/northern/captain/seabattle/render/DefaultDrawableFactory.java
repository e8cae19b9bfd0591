/*
 * The one shared factory that picks a Drawable from the entity's type and the drawing mode. Type 6
 * gets a group renderer in modes 1 and 4, a placement renderer in mode 2 and a single-ship
 * renderer in mode 8. Types 8 to 10 get plain or cursor renderers. Other unlisted types get a
 * SpriteRenderer, or a SemiBlueRenderer when the status is 4 in mode 2 or 8. The remaining type 6
 * cases and all of type 7 fall through to the second switch.
 */
package northern.captain.seabattle.render;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.Atlas;

public final class DefaultDrawableFactory implements DrawableFactory {

	protected static DrawableFactory instance =
			new DefaultDrawableFactory();

	public static DrawableFactory getInstance() {
		return instance;
	}

	@Override
	public final Drawable createRenderer(
			Entity ship, Atlas board, int mode) {

		switch(ship.getType()) {
		case 6: 
			switch(mode) {

			case 1:
			case 4:
				return new ShipGroupRenderer(ship, board);

			case 2:
				// The player board is taken from the current game state when the renderer is
				// created.
				return new PlacementRenderer(Game.getInstance().getState().playerBoard, ship, board);

			case 8:
				return new SingleShipRenderer(ship, board);

			default:
				break;
			}
			break;

		case 7: 
			break;

		case 8: 
		case 9: 
			return new BaseRenderer(ship);

		case 10: 
			return (mode == 8) ?
				new CursorRenderer(ship) :
				new BaseRenderer(ship);
		
		default:
			if(ship.getStatus() == 4
			&& (mode == 2 || mode == 8)) {
				return new SemiBlueRenderer(ship, board);
			}

			return new SpriteRenderer(ship, board);
		}

		// Types 6 and 7 not handled above are chosen by mode only.
		Drawable r;

		switch(mode) {
			case 2:
				r = new ShipRenderer(ship, board);
				break;
			case 8:
				r = new ShipRenderer(ship, board);
				break;

			default:
				// Uses the board image at the entity's skin index, so that index must lie inside
				// the board's image array.
				r = new SpriteRenderer(ship, board, board.getImages()[ship.getSkinIndex()]);
				break;
		}

		return r;
	}
}
