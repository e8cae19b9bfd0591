/*
 * Callback interface that is passed the ShipBoard whose field was redrawn.
 */
package northern.captain.seabattle.field;

/**
 * Told when a board shows its field anew.
 */
public interface FieldListener {

	void onFieldChanged(ShipBoard field);
}
