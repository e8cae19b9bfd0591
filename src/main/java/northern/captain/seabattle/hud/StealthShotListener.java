/*
 * Weapon listener for index 4, shown in stealthCounter; it keeps every base check and drag step
 * and only swaps the dragged drawable to createShip(11, 1).
 */
package northern.captain.seabattle.hud;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;

final class StealthShotListener extends ShotListener {

    StealthShotListener(WeaponWindow parent) {
        super(parent, 4);
    }

    @Override
    final Drawable buildEffect(FleetPlacementScreen game) {
        return DefaultDrawableFactory.getInstance().createRenderer(ShipFactory.getInstance().createShip(11, 1), game.getResources(), 8);
    }
}
