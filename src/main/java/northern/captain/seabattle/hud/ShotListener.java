/*
 * Base drag listener for a weapon button, used directly for index 0. touchDown either refuses or
 * starts a ShipDragState on the placement screen with a drawable from buildEffect. touchDragged
 * and touchUp convert each event into hitActor coordinates and forward it to the screen, and
 * touchUp then refreshes the window counters.
 */
package northern.captain.seabattle.hud;

import com.badlogic.gdx.scenes.scene2d.Actor;

import northern.captain.seabattle.FleetPlacementScreen;
import northern.captain.seabattle.Game;
import northern.captain.seabattle.ShipDragState;
import northern.captain.seabattle.engine.widget.InputHandler;
import northern.captain.seabattle.field.ShipCounts;
import northern.captain.seabattle.field.model.ShipFactory;
import northern.captain.seabattle.field.model.ShipRoster;
import northern.captain.seabattle.render.DefaultDrawableFactory;
import northern.captain.seabattle.render.Drawable;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ShotListener extends InputHandler {
   final WeaponWindow window;
   /**
    * Set on each accepted touchDown; drag and release events are mapped into its coordinates, so
    * they depend on an earlier accepted touchDown.
    */
   Actor hitActor;
   /**
    * Index into both the roster counts and the inventory counts; WeaponWindow binds counters 0, 1,
    * 4 and 5 to match the listeners.
    */
   int weaponIndex;
   /**
    * Reused for every converted point instead of being allocated per event.
    */
   Vector2 touchPoint = new Vector2();

   ShotListener(WeaponWindow parent, int weaponIndex) {
      super();
      this.window = parent;
      this.weaponIndex = weaponIndex;
   }

   @Override
   public final boolean isTouchable() {
      return true;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      ShipCounts entry = ShipRoster.getInstance().getCounts(this.window.session.currentId);
      FleetPlacementScreen game = this.window.gameSource.getScreen();
      // Refused when the window is locked, when isCarrierPlaced() is true, when nothing is left or
      // when the inventory cannot place the weapon; roster 1 minus inventory 1 leaves 0 and
      // refuses.
      if (this.window.locked || game.isCarrierPlaced() || entry.count(this.weaponIndex) - this.window.session.inventory.counts[this.weaponIndex] <= 0 || !this.window.session.inventory.canPlace(this.weaponIndex)) {
         Game.getInstance().getAudio().play(6, false);
         return false;
      } else {
         ShipDragState drag = new ShipDragState(game);
         game.setPendingDrag(drag);
         drag.ship = this.buildEffect(game);
         this.hitActor = game.createDragActor();
         event.toCoordinates(this.hitActor, this.touchPoint);
         return game.onTouchDown(this.touchPoint.x, this.touchPoint.y);
      }
   }

   /**
    * Default drawable from createShip(6, 1); subclasses override only this to change the dragged
    * graphic.
    */
   Drawable buildEffect(FleetPlacementScreen game) {
      return DefaultDrawableFactory.getInstance().createRenderer(ShipFactory.getInstance().createShip(6, 1), game.getResources(), 8);
   }

   @Override
   public final void touchDragged(InputEvent event, float x, float y, int pointer) {
      FleetPlacementScreen game = this.window.gameSource.getScreen();
      event.toCoordinates(this.hitActor, this.touchPoint);
      game.onTouchDragged(this.touchPoint.x, this.touchPoint.y);
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      FleetPlacementScreen game = this.window.gameSource.getScreen();
      event.toCoordinates(this.hitActor, this.touchPoint);
      game.onTouchUp(this.touchPoint.x, this.touchPoint.y);
      this.window.refreshCounters();
   }
}
