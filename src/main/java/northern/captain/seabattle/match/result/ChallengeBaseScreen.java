package northern.captain.seabattle.match.result;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.UserProfile;
import northern.captain.seabattle.field.UserRegistry;
import northern.captain.seabattle.field.model.Entity;
import northern.captain.seabattle.field.model.Message;
import northern.captain.seabattle.gfx.ui.PollTimer;
import northern.captain.seabattle.gfx.ui.Timers;
import northern.captain.seabattle.view.Screen;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.update.ConfirmDialog;
import northern.captain.update.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for screens that poll the server and answer challenges, but only while the session is in
 * mode 2.
 */
public abstract class ChallengeBaseScreen extends Screen {

    /**
     * Static, so shared by every screen. Null means no challenge is pending; otherwise it holds
     * the rival last shown in the dialog.
     */
    public static String lastRivalName = null;

    /**
     * Session id of the last challenge shown; updateUserMarker(false) sends a rejection for it.
     */
    public static long lastRequestId = 0;

    /**
     * Signal that polling is active.
     */
    protected boolean			polling		= true;

    /**
     * Number of polling ticks. Will refuse to poll after a particular number
     * of ticks as a sanity check.
     */
    protected int				pollCount	= 0;

    /**
     * Constructs the screen.
     * @param manager screen manager
     * @param game game state
     */
    public ChallengeBaseScreen(ScreenManager manager, GameState game) {
        super(manager, game);
    }

    /**
     * Handles a challenge from a user.
     * 
     * @param data user data
     * @throws JSONException if parsing fails
     */
    protected final void onChallengeReceived(JSONObject data) throws JSONException {
        // Missing "usid", "u" or "msg" keys throw to the caller before any static state is
        // touched.
        long id = data.getLong("usid");
        UserProfile profile = new UserProfile(" ");
        profile.fromJson(data.getJSONObject("u"));
        Message sentence = new Message(0);
        sentence.fromJson(data.getJSONObject("msg"));
        // ask only once per rival
        if (!profile.name.equals(lastRivalName)) {
            // Recorded before the dialog opens, so repeated challenges from this name are ignored
            // while it is shown.
            lastRivalName = profile.name;
            lastRequestId = id;
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle("webRivalAskToPlayTitle");
            dialog.setMessage(Toast.describe(profile, sentence));
            dialog.setOkAction("editor_go", new AcceptChallengeListener(this, id));
            dialog.setCancelAction("dlgRejectLbl", new RejectChallengeListener(this, id, dialog));
            dialog.show();
        }
    }

    /**
     * Sends the answer to the given challenge.
     * 
     * @param userSessionId session key
     * @param accept <code>true</code> to accept, <code>false</code> otherwise
     */
    protected final void sendChallengeAnswer(long userSessionId, boolean accept) {
        // Outside mode 2 nothing is sent.
        if (engine.session.getMode() == 2) {
            resetCounterAndStart();
            JSONObject data = new JSONObject();
            try {
                data.put("type", "uanswer");
                data.put("u", UserRegistry.instance().get(engine.userKey).toJson());
                data.put("ans", accept);
                data.put("usid", userSessionId);
                data.put("var", Entity.VARIANT);
                sendMessage(data);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Notifies the server about user availability.
     */
    protected final void sendUserMarker(boolean press) {
        // No mode check here; updateUserMarker is the caller that limits this to mode 2.
        resetCounterAndStart();
        JSONObject data = new JSONObject();
        try {
            UserProfile profile = UserRegistry.instance().get(engine.userKey);
            data.put("type", "umarker");
            data.put("u", profile.toJson());
            data.put("pur", profile.getPurpose());
            // "edit" while the user stays, "left" when leaving.
            data.put("tp", press ? "edit" : "left");
            data.put("var", Entity.VARIANT);
            sendMessage(data);
        } catch (JSONException e) {
            /** ignore */
        }
    }

    /**
     * Update user marker and reject any pending request.
     * 
     * @param press if <code>true</code> the user is still present.
     */
    protected void updateUserMarker(boolean press) {
        if (engine.session.getMode() == 2) {
            sendUserMarker(press);
            // leaving rejects the pending request
            if (!press && lastRivalName != null) {
                // Clearing the name lets the same rival prompt again later.
                sendChallengeAnswer(lastRequestId, false);
                lastRivalName = null;
            }
        }
    }

    /**
     * Stop this screen's polling.
     */
    protected final void stopPolling() {
        pollTimer.cancel();
        // Zeroed so the next polling run gets the full tick budget again.
        pollCount = 0;
    }

    /**
     * Constantly poll for challenges.
     */
    protected final void pollChallenge() {
        // The flag off or any mode but 2 ends polling.
        if (polling && engine.session.getMode() == 2) {
            // result is not used
            Game.instance();
            // pollCount 0 to 30 passes, so at most 31 ticks 10 s apart (about 310 s). Polling also
            // stops when screen 74 is current.
            if (pollCount <= 30 && navigator.currentScreenId() != 74) {
                ++pollCount;
                updateUserMarker(true);
                // The same pollTimer is rescheduled for every tick.
                Timers.scheduler.schedule(pollTimer, 10000L);
                return;
            }
        }
        stopPolling();
    }

    /**
     * Each timer run calls pollChallenge, which decides whether to schedule again.
     */
    protected PollTimer	pollTimer	= new PollTimer(new PollRunnable(this));

}
