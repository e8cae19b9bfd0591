/*
 * Callback interface told of carriers added to or removed from a grid.
 */
package northern.captain.seabattle.field.model;

/**
 * Told when a carrier enters or leaves a board's entity grid.
 */
public interface CarrierListener {

	void addCarrier(CarrierShip ship);

	void removeCarrier(CarrierShip ship);
}
