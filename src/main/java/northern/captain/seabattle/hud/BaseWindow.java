/*
 * A window that counts the player's weapons. After build it holds the game state; every fleet
 * change, carrier added or carrier removed calls refreshCounters, which subclasses write using
 * bindCounter. locked is only kept here for subclasses.
 */
package northern.captain.seabattle.hud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.ShipCounts;
import northern.captain.seabattle.field.model.CarrierShip;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.FleetListener;

/**
 * A window counting the player's weapons; as the fleet's listener it counts again whenever the
 * fleet changes. Its buttons refuse touches while it is locked.
 */
public abstract class BaseWindow extends BaseDialog implements FleetListener {
    protected GameState session;
    protected boolean locked;

    public BaseWindow(String name) {
        super(name);
    }

    @Override
    public void build(Game game, WindowContext context) {
        super.build(game, context);
        // session is set only here, so bindCounter and onFleetChanged need build to have run
        // first.
        this.session = game.getState();
    }

    public abstract void refreshCounters();

    /**
     * The label shows how many of the kind are left to place, owned minus on the board; the
     * button is dimmed while none are.
     */
    protected final void bindCounter(ShipCounts counts, int kind, Image button, Label label) {
        // Clamped at zero: owning 2 with 3 on the board shows 0, not -1. kind must be a valid
        // index into counts.
        int left = Math.max(0, counts.count(kind) - this.session.inventory.counts[kind]);
        label.setText(String.valueOf(left));
        // Alpha 0.4 dims the button when none are left; 1 shows it fully.
        button.getColor().a = left > 0 ? 1.0F : 0.4F;
    }

    /** The weapons on the board are counted again. */
    @Override
    public void onFleetChanged(List<Entity> ships) {
        // The inventory is registered again before refreshing, so the counters read the new board.
        this.session.inventory.register(ships);
        refreshCounters();
    }

    @Override
    public void addCarrier(CarrierShip ship) {
        refreshCounters();
    }

    @Override
    public void removeCarrier(CarrierShip ship) {
        refreshCounters();
    }
}
