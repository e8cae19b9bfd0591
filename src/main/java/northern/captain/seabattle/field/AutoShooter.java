/*
 * Chooses the computer's next shot on a PlayField and writes it into a ShotRequest. shoot asks
 * pickFollowUp first, which follows one hit, unsunk ship through the tracked cell lastX/lastY and
 * the axis dirX/dirY. When that gives nothing, pickRandomTarget draws evenly among the cells that
 * carry neither flag 8 nor flag 4. Game events keep the tracking current: onShotResult stores the
 * first result and later sets the axis, onGameReset clears both, and findHit rescans the board
 * when the tracked cell no longer holds a live hit. setField must come before shoot, since every
 * picker reads field. Only lastX/lastY go through SaveData, so after a load the axis starts again
 * at zero.
 */
package northern.captain.seabattle.field;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.field.model.CellResult;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.game.ShotRequest;
import northern.captain.update.SaveData;
import northern.captain.update.Saveable;

/**
 * Auto-shooter, finishing off a hit ship before shooting at random cells.
 */
public final class AutoShooter implements Saveable, Shooter {

	/**
	 * Board the shots are aimed at. It is null until setField is called, and every picker
	 * dereferences it.
	 */
	protected PlayField field;

	protected Random random = new Random();

	/**
	 * Scratch list that pickRandomTarget clears and refills on each call. It is a raw list holding
	 * CellResult objects.
	 */
	protected List candidates = new ArrayList(100);

	/**
	 * lastX/lastY is the tracked hit cell, with -1 meaning none. dirX/dirY is the tracked ship's
	 * axis: (1,0) along x, (0,1) along y, and (0,0) while it is unknown.
	 */
	protected int lastX = -1, lastY = -1, dirX = 0, dirY = 0;

	/**
	 * Reused buffer for the open orthogonal neighbours. Only the first count entries of the
	 * current pickFollowUp call are valid.
	 */
	protected CellResult[] neighbours = new CellResult[4];

	public AutoShooter() {
		Game.getInstance().addListener(this);
		// Restores only the tracked cell. The field is still null at this point, so nothing can be
		// checked against the board yet.
		load(Game.getInstance().getSaveData());
	}

	@Override
	public final synchronized void shoot(ShotRequest request){
		// A follow-up cell near a live hit has priority; the random pick is only the fallback.
		CellResult best = pickFollowUp();
		if (best == null){
			best = pickRandomTarget();
		}

		if (best == null){
			best = pickRandomTarget();
		}

		request.type = 1;
		request.x = best.x;
		request.y = best.y;
	}

	/**
	 * Scans column by column and keeps every cell with neither flag 8 nor flag 4, then returns one
	 * at random. At least one such cell must exist, because Random.nextInt rejects a bound of
	 * zero.
	 */
	private CellResult pickRandomTarget(){
		int w = field.getWidth();
		int h = field.getHeight();
		candidates.clear();
		for (int i = 0; i < w; i++){
			for (int j = 0; j < h; j++){
				CellResult cr = field.cellAt(i, j);
				if (!cr.hasFlag(8) &&
					!cr.hasFlag(4)){
					candidates.add(cr);
				}
			}
		}
		return (CellResult) candidates.get(random.nextInt(candidates.size()));
	}

	private CellResult pickFollowUp(){
		CellResult best = null;

		try{
			int count = 0;
			// Re-seeds the tracked cell when there is none, when it lost flag 2, or when its ship
			// is sunk. Short-circuiting keeps cellAt from being called with -1. findHit also
			// resets the axis.
			if (lastX == -1 || !field.cellAt(lastX, lastY).hasFlag(2) || field.cellAt(lastX, lastY).getEntity().isSunk()){
				findHit();
			}

			if (lastX == -1){
				best = null;
			} else if (!field.cellAt(lastX, lastY).hasFlag(2)){
				lastX = lastY = -1;
				best = null;
			} else if (dirX == 0 && dirY == 0){
				CellResult left = field.cellAt(lastX - 1, lastY);
				if (left != null &&
					!left.hasFlag(8) &&
					!left.hasFlag(4)){
					neighbours[count++] = left;
				}

				CellResult right = field.cellAt(lastX + 1, lastY);
				if (right != null &&
					!right.hasFlag(8) &&
					!right.hasFlag(4)){
					neighbours[count++] = right;
				}

				CellResult up = field.cellAt(lastX, lastY - 1);
				if (up != null &&
					!up.hasFlag(8) &&
					!up.hasFlag(4)){
					neighbours[count++] = up;
				}

				CellResult down = field.cellAt(lastX, lastY + 1);
				if (down != null &&
					!down.hasFlag(8) &&
					!down.hasFlag(4)){
					neighbours[count++] = down;
				}

				if (count > 0){
					int index = random.nextInt(count);
					best = neighbours[index];
				} else {
					best = null;
				}
			} else {
				// Axis known: look for the first open cell beyond each end of the hit run. Both
				// found gives a coin flip, and one found is used as it is.
				CellResult next = scanLine(1);
				CellResult prev = scanLine(-1);

				if (next != null){
					if (prev == null || random.nextBoolean()){
						best = next;
					} else {
						best = prev;
					}
				} else {
					best = prev;
				}
			}
		} catch (Throwable th){
			th.printStackTrace();
			best = null;
		}

		return best;
	}

	/**
	 * Walks from the tracked cell in steps of delta along the axis, skipping cells that are shot
	 * or marked but carry flag 2. It returns the first open cell, or null if it leaves the board
	 * or meets a shot cell without flag 2. Example: tracked (4,5), axis (1,0), delta 1: a hit at
	 * (5,5) is skipped and an open (6,5) is returned.
	 */
	private CellResult scanLine(int delta){
		CellResult best = null;
		boolean found = true;
		int i = delta;
		while (true){
			if (!field.inBounds(lastX + dirX * i, lastY + dirY * i)){
				best = null;
				break;
			}
			best = field.cellAt(lastX + dirX * i, lastY + dirY * i);
			if (!best.hasFlag(8) &&
					!best.hasFlag(4)){
				break;
			} else {
				found = best.hasFlag(2);
				if (found){
					i += delta;
				} else {
					best = null;
					break;
				}
			}
		}
		if (!found){
			best = null;
		}
		return best;
	}

	@Override
	public final void setField(PlayField field){
		// findHit overwrites any lastX/lastY restored by load with the first live hit found on
		// this board.
		this.field = field;
		findHit();
	}

	@Override
	public final void onTurnChanged(int turn, int side){
	}

	@Override
	public final synchronized void onGameReset(int isFirstTurn, int type, Entity ship){
		// A new game drops both the tracked cell and the axis.
		lastX = lastY = -1;
		dirX = dirY = 0;
	}

	@Override
	public final synchronized void onShotResult(int x, int y, Entity ship){
		// The first result fixes the tracked cell. Later hits on the tracked ship only set the axis,
		// clamped to 1: last (4,5) and shot (6,5) give dirX=1, dirY=0.
		if (lastX == -1){
			lastX = x;
			lastY = y;
		} else if (ship == field.cellAt(lastX, lastY).getEntity()){
			dirX = Math.abs(lastX - x);
			dirX = dirX > 1 ? 1 : dirX;
			dirY = Math.abs(lastY - y);
			dirY = dirY > 1 ? 1 : dirY;
		}
	}

	@Override
	public final void load(SaveData save){
		if (save != null){
			// When a key is absent, the current value is kept as the default.
			lastX = save.getInt("ashooter_lastx", lastX);
			lastY = save.getInt("ashooter_lasty", lastY);
		}
	}

	@Override
	public final void save(SaveData save){
		if (save != null){
			save.putInt("ashooter_lastx", lastX);
			save.putInt("ashooter_lasty", lastY);
		}
	}

	/**
	 * Scans column by column for the first cell with flags 8 and 2 whose ship is not sunk. The
	 * axis is cleared first, so the new target starts with its direction unknown. If no cell
	 * matches, tracking is set to -1.
	 */
	private void findHit(){
		int max = field.getWidth();
		int maxy = field.getHeight();
		dirX = dirY = 0;
		for (int i = 0; i < max; i++){
			for (int j = 0; j < maxy; j++){
				CellResult cr = field.cellAt(i, j);
				if (cr.hasFlag(8) &&
					cr.hasFlag(2) &&
					!cr.getEntity().isSunk()){
					lastX = cr.x;
					lastY = cr.y;
					return;
				}
			}
		}
		lastX = -1;
		lastY = -1;
	}
}
