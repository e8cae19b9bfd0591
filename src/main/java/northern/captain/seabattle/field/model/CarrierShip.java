/*
 * Ship subclass adding nothing; Entity's constructor gives the grid flag only when the type is 10.
 */
package northern.captain.seabattle.field.model;

/**
 * The carrier weapon (type 10), kept in both the ship list and the entity grid.
 */
public class CarrierShip extends Ship {

	public CarrierShip(int type){
		super(type);
	}
}
