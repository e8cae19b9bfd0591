package northern.captain.seabattle.field.model;

/**
 * A ship or weapon made by ShipFactory.
 */
public class Ship extends Entity {

	public Ship(int type){
		super(type);
	}
}
