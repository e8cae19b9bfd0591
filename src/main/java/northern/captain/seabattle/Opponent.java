/*
 * Plays the computer's side of a match. Each aim call points the shooter at the field and lets it
 * fill a fresh shot request, and onShot reports the outcome back so the shooter can follow up.
 * start clears the shooter for a new match.
 */
package northern.captain.seabattle;

import northern.captain.seabattle.field.Participant;
import northern.captain.seabattle.field.PlayField;
import northern.captain.seabattle.field.Shooter;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.view.game.ShotRequest;

/**
 * The computer's side of a match, "Droid": its shooter aims at the player's field and hears where
 * the shots went.
 */
public class Opponent extends Participant {
    /**
     * Fixed for the opponent's whole life; only the field it aims at changes.
     */
    protected final Shooter shooter;
    /** The field the shooter was set to: setting it again would make it forget the axis it follows. */
    protected PlayField field;

    public Opponent(Shooter shooter) {
        super(new UserProfile("Droid"), new Score());
        this.shooter = shooter;
    }

    /** A new match: the shooter forgets the last one. */
    public void start() {
        shooter.onGameReset(1, 0, null);
    }

    public ShotRequest aim(PlayField field) {
        // Compared by reference: the first aim always sets the field, since this.field starts
        // null, and later aims on the same field skip setField.
        if (field != this.field) {
            shooter.setField(this.field = field);
        }
        // A new request on each call, so the caller may keep the returned shot.
        ShotRequest shot = new ShotRequest();
        shooter.shoot(shot);
        return shot;
    }

    /** A hit gives the shooter the ship to finish; a sinking sends it hunting again. */
    public void onShot(int x, int y, int result, Entity ship) {
        // Results other than 1 and 2 leave the shooter untouched.
        if (result == 1) {
            shooter.onShotResult(x, y, ship);
        } else if (result == 2) {
            shooter.onGameReset(0, 0, ship);
        }
    }
}
