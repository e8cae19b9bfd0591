/*
 * A Ship that moves itself across a board and keeps a history of its earlier positions. tryRecord
 * first checks that history has room and that findOutcome finds an outcome. In that case it calls
 * recordShot on the outcome's cell, with 1 when hits exceed total and 2 otherwise, and returns
 * false; in every other case Ship decides. recordShot takes the recorder off the board,
 * force-places it at the new cell and pushes the packed previous state. Then, with turnMark 2, it
 * sends the move to the opponent, and otherwise it plays the shot effect on the shooter's screen.
 */
package northern.captain.seabattle.field;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameScreen;
import northern.captain.seabattle.ShotEffect;
import northern.captain.seabattle.field.model.Board;
import northern.captain.seabattle.field.model.BoardModel;
import northern.captain.seabattle.field.model.Ship;
import northern.captain.seabattle.field.model.ShotOutcome;
import northern.captain.seabattle.view.ScreenEngine;

/**
 * Ship, allowing to record shots.
 * 
 *
 */
public final class ShotRecorder extends Ship {

	public ShotRecorder(int kind){
		super(kind);
	}

	@Override
	public final boolean tryRecord(Board brd, int ex, int ey){
		boolean place = false;
		if (count < history.length){
			ShotOutcome so = findOutcome(brd);
			if (so != null){
				place = false;
				recordShot(brd, so.x, so.y, so.hits > so.total ? 1 : 2);
			} else {
				place = super.tryRecord(brd, ex, ey);
			}
		} else {
			place = super.tryRecord(brd, ex, ey);
		}
		return place;
	}

	@Override
	public final void recordShot(Board board, int xto, int yto, int dir){
		BoardModel brd = (BoardModel) board;
		// The previous anchor and state are read before removal. Example: anchor (3,5) with state
		// 2 packs to 12 | 320 | 2 = 334.
		int oldPosX = posX;
		int oldPosY = posY;
		int oldStat = state;

		brd.removeShip(this);
		brd.removeShipAt(this);

		state = dir;
		// locked is false only while forcePlaceShip runs.
		locked = false;
		brd.forcePlaceShip(this, xto, yto);
		locked = true;

		// packs the previous position and state into one history entry
		history[count] = (oldPosX << 2) | (oldPosY << 6) | (oldStat & 0x03);
		count += 1;

		if (turnMark == 2){
			// For turnMark 2 the session's opponent must be a ShotSender, because of the cast.
			ShotSender sender = (ShotSender) Game.getInstance().getSession().opponent;
			sender.send(oldPosX, oldPosY, xto, yto, dir);
		} else {
			GameScreen scr = Game.getInstance().getSession().shooter.getScreen();
			ShotEffect eff = scr.getEffect();
			eff.reset();
			eff.playShot(this, xto, yto, ScreenEngine.palette.colorOf(eff.getPalette().getColors()[7]));
		}
	}

}
