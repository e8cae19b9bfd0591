/*
 * Starts drags for weapon index 5 from the weapon window. A touch is refused, or takes an already
 * placed carrier back off the fleet, or builds a ClassicShotAction with an icon-skinned drawable
 * and hands the touch to the placement screen. On release it clears the fleet selection once a
 * carrier is in place.
 */
package northern.captain.seabattle.hud;

import java.util.Iterator;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.ShipDragState;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.field.ShipCounts;
import northern.captain.seabattle.field.model.CarrierShip;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.field.model.ShipRoster;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ClassicShotListener extends ShotListener {
    final WindowContext context;

    ClassicShotListener(WeaponWindow parent, WindowContext context) {
        super(parent, 5);
        this.context = context;
    }

    @Override
    final Drawable buildEffect(FleetPlacementScreen game) {
        // The drawable is built from createShip(10, 1) like the other weapons' drawables, then its
        // sprite is replaced by the v3_arm_icon_classic image from the context skin.
        Drawable field = DefaultDrawableFactory.getInstance()
                .createRenderer(ShipFactory.getInstance().createShip(10, 1), game.getResources(), 8);
        field.setSprite(GameEngine.sceneRoot.getIcon(this.context.skin, "v3_arm_icon_classic"));
        return field;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ShipCounts entry = ShipRoster.getInstance().getCounts(this.window.session.currentId);
        // && binds tighter than ||, so a locked window always refuses, while the count and
        // placement checks apply only when the inventory is non-empty; with 2 in the roster and 2
        // already used, 2 - 2 = 0 refuses the touch.
        if (this.window.locked
                || !this.window.session.inventory.isEmpty()
                && (entry.count(this.weaponIndex) - this.window.session.inventory.counts[this.weaponIndex] <= 0
                        || !this.window.session.inventory.canPlace(this.weaponIndex))) {
            Game.getInstance().getAudio().play(6, false);
            return false;
        } else {
            FleetPlacementScreen game = this.window.gameSource.getScreen();
            Iterator iterator = game.getFleet().getShips().iterator();

            // A carrier already on the board is taken back instead of starting a new drag
            Entity ship;
            while (iterator.hasNext()) {
                ship = (Entity) iterator.next();
                if (ship instanceof CarrierShip && ship.getKind() == 5) {
                    Game.getInstance().getAudio().play(10, false);
                    game.getFleet().removeShip(ship);
                    game.setCarrierPlaced(false);
                    this.window.refreshCounters();
                    // Returning right after removeShip means the iterator never advances over the
                    // changed list, and false keeps the touch from becoming a drag.
                    return false;
                }
            }

            // The same screen is passed twice, so the action sizes itself from this screen's
            // cells.
            ShipDragState drag = new ClassicShotAction(this, game, game);
            game.setPendingDrag(drag);
            drag.ship = this.buildEffect(game);
            this.hitActor = game.createDragActor();
            event.toCoordinates(this.hitActor, this.touchPoint);
            return game.onTouchDown(this.touchPoint.x, this.touchPoint.y);
        }
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        FleetPlacementScreen game = this.window.gameSource.getScreen();
        // This runs after the base release has dropped the drag and refreshed the counters; -1
        // clears the fleet selection.
        if (game.checkCarrierPlaced()) {
            game.getFleet().select(-1);
        }

    }
}
