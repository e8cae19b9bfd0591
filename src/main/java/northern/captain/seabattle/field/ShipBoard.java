package northern.captain.seabattle.field;

import northern.captain.seabattle.field.model.BoardModel;

/**
 * Field, which holds disposed ships
 * 
 *
 */
public interface ShipBoard extends BoardModel, PlayField {

}
