/*
 * Singleton factory that picks the entity class by type and sets its orientation; createShip only
 * forwards to create.
 */
package northern.captain.seabattle.field.model;

/**
 * Makes ships and weapons by type.
 */
public class ShipFactory {

	private static final ShipFactory instance = new ShipFactory();

	public static ShipFactory getInstance(){
		return instance;
	}

	/**
	 * @param type - ship size below Entity.sizeLimit, else a weapon type; 10 is the carrier
	 * @param orientation - 1 along x, 2 along y
	 */
	public Entity create(int type, int orientation){
		// Only type 10 gives a CarrierShip; every other type, ship sizes and weapons alike,
		// becomes a plain Ship.
		Entity ship = type == 10 ? new CarrierShip(type) : new Ship(type);
		ship.orientation = orientation;
		return ship;
	}

	public Entity createShip(int type, int orientation){
		return create(type, orientation);
	}
}
