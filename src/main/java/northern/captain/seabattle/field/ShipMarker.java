/*
 * Installed as MarkerBase.instance by install(). markSpareShips copies ships from the session's
 * own board onto any board whose kind is not 1. Each own ship with turnMark 1 and category 6 is
 * added through addShipAt, unless an entity of the same category already sits at that anchor.
 */
package northern.captain.seabattle.field;

import java.util.Iterator;
import java.util.List;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.field.model.BoardModel;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.MarkerBase;

/**
 * Copies matching ships of the player's board onto another board
 * 
 *
 */
public final class ShipMarker extends MarkerBase {

	public static void install(){
		instance = new ShipMarker();
	}

	public ShipMarker(){
		super();
	}

	@Override
	public final void markSpareShips(Board board){
		if (board.getKind() != 1){
			// For any kind other than 1, the board must be a BoardModel.
			BoardModel enbrd = (BoardModel) board;
			Board myBrd = Game.getInstance().getSession().board;
			if (myBrd != null){
				List list = myBrd.getShips();
				for (Iterator it = list.iterator(); it.hasNext();){
					Entity ent = (Entity) it.next();
					if (ent != null &&
						ent.turnMark == 1 &&
						ent.getCategory() == 6 &&
						!enbrd.hasShipAt(ent, ent.posX, ent.posY)){
						enbrd.addShipAt(ent, ent.posX, ent.posY);
						// addShipAt sets turnMark to the target board's turn, so it is put back to
						// 1.
						ent.turnMark = 1;
					}
				}
			}
		}
	}

}
