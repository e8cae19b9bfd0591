package northern.captain.seabattle.match.result;

import northern.captain.seabattle.gfx.ui.Overlay;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Accepts the challenge.
 */
final class AcceptChallengeListener extends Overlay {

    /** The owner. */
    final ChallengeBaseScreen	owner;

    /** The requesting session id. */
    final long					usid;

    /**
     * Constructs an AcceptChallengeListener.
     * 
     * @param o the owner
     * @param u the requesting session
     */
    AcceptChallengeListener(ChallengeBaseScreen o, long u) {
        this.owner = o;
        this.usid = u;
    }

    @Override
    public boolean isTouchable() {
        return true;
    }

    @Override
    public void onClick(InputEvent event, float x, float y) {
        super.onClick(event, x, y);
        // Uses the id captured when the dialog was built, not lastRequestId, which a challenge
        // from another rival may have replaced.
        owner.sendChallengeAnswer(usid, true);
    }

}
