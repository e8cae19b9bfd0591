/*
 * Weapon listener for index 1, whose count WeaponWindow shows in dutchCounter; it keeps the base
 * touch checks and changes only the drawable, to createShip(7, 1).
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;

final class DutchShotListener extends ShotListener {

    DutchShotListener(WeaponWindow parent) {
        super(parent, 1);
    }

    @Override
    final Drawable buildEffect(FleetPlacementScreen game) {
        return DefaultDrawableFactory.getInstance().createRenderer(ShipFactory.getInstance().createShip(7, 1), game.getResources(), 8);
    }
}
