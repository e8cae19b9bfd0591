package northern.captain.seabattle.match.result;

import northern.captain.update.ConfirmDialog;
import northern.captain.seabattle.gfx.ui.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Rejects a challenge.
 */
final class RejectChallengeListener extends Overlay {

    /** The owner. */
    final ChallengeBaseScreen	owner;

    /** The user session. */
    final long					usid;

    /** The dialog instance. */
    final ConfirmDialog			dialog;

    /**
     * Constructs a RejectChallengeListener.
     * 
     * @param owner the parent
     * @param usid the session to reject
     * @param dialog to close
     */
    RejectChallengeListener(ChallengeBaseScreen owner, long usid, ConfirmDialog dialog) {
        this.owner = owner;
        this.usid = usid;
        this.dialog = dialog;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public void onClick(InputEvent event, float x, float y) {
        super.onClick(event, x, y);
        // Runs before the answer, so sendChallengeAnswer sees the mode left by reset().
        owner.engine.session.reset();
        // Any exception is swallowed, and lastRivalName stays set. The dialog is not disposed
        // here: it hides itself once this action has run, and a disposed one cannot hide.
        try {
            owner.sendChallengeAnswer(usid, false);
        } catch (Exception ex) {
        }
    }

}
