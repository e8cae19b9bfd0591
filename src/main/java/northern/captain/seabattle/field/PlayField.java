package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.Board;
import northern.captain.update.Saveable;

/**
 * Interface to save and restore playing board
 * 
 *
 */
public interface PlayField extends Saveable, Board {
	int getScore();

	/** The ships stay for a new battle: shots, marks and hits go. */
	void reset();
}
