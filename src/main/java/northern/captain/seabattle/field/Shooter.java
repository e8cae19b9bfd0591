package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.GameListener;
import northern.captain.seabattle.view.game.ShotRequest;

/**
 * Object, responsible for shooting
 * 
 *
 */
public interface Shooter extends GameListener {

	/**
	 * Must be called before shoot, since AutoShooter reads the field on every shot.
	 */
	void setField(PlayField field);

	/**
	 * Make shot
	 * 
	 * @param request -
	 *            request to fill with the shot
	 */
	void shoot(ShotRequest request);

}
