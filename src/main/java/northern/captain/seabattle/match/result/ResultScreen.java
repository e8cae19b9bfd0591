/*
 * Base result screen that, in session mode 2, keeps marking the user present by polling, and
 * reacts to three server message types. On entry it loads ads and starts polling. usaved and uok
 * rebuild the board through applyState and move on through screen 13, while uask opens the
 * challenge dialog. VictoryScreen and its touch runnables call applyState too. Network failures
 * leave the screen; other errors are counted on the error label.
 */
package northern.captain.seabattle.match.result;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.GameState;
import northern.captain.seabattle.field.BattleBoard;
import northern.captain.seabattle.field.FieldFactory;
import northern.captain.seabattle.field.Refreshable;
import northern.captain.seabattle.field.ReplayBoard;
import northern.captain.seabattle.field.NetworkException;
import northern.captain.seabattle.field.Startable;
import northern.captain.seabattle.field.UserRegistry;
import northern.captain.seabattle.view.ScreenManager;
import northern.captain.update.Services;
import northern.captain.update.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultScreen extends OnlineChallengeScreen {

    private String[]	menuLabels		= { "webActionAddtoWhiteListLbl",
                                                "webActionAddtoBlackListLbl",
                                                "webActionChangeFriend", "cancel" };

    /** The index of the highlighted button. */
    protected int		selectedIndex	= 0;

    /**
     * Constructs a result screen.
     * @param manager screen manager
     * @param game game state
     */
    public ResultScreen(ScreenManager manager, GameState game) {
        super(manager, game);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        Services.instance().getAds().load();
        // Marks the user present (mode 2 only), so the server pushes rivals' challenges here.
        pollChallenge();
    }

    /**
     * Re-creates the board for the current session mode.
     */
    protected final void applyState() {
        // Modes 0, 2 and 3 replace engine.current. Mode 1 keeps the current board. Any other mode
        // changes nothing here but still reaches the reset and refresh below.
        switch (engine.session.getMode()) {
            case 0:
                engine.current = FieldFactory.instance().create(FieldFactory.defaultType());
                engine.session.setMode(0);
                break;
            case 1:
                engine.session.setMode(1);
                break;
            case 2:
                engine.session.setMode(2);
                // The mode 2 board gets the session and screen 72 as its Refreshable before
                // start() is called, and loading is flagged only after it starts.
                engine.current = new BattleBoard(Game.instance(), UserRegistry.instance().get(engine.userKey));
                engine.current.setSession(engine.session);
                engine.current.setScreen((Refreshable) navigator.getScreen(72));
                ((Startable) engine.current).start();
                engine.setLoading(true);
                break;
            case 3:
                engine.session.setMode(3);
                engine.current = new ReplayBoard(Game.instance(), engine);
                break;
            default:
                break;
        }
        // onChallengeReceived skips a rival whose name equals lastRivalName, so clearing it lets
        // the next challenge open a dialog again, even from the same rival.
        lastRivalName = null;
        engine.refresh();
    }

    @Override
    public final boolean handleServerMessage(JSONObject data) {
        String command = null;
        try {
            // org.json's getString throws on a missing or non-string "type", so such a message is
            // reported as unhandled.
            command = data.getString("type");
        } catch (JSONException e) {
            // ignore null or invalid commands
            return false;
        }
        if (command == null) {
            return false;
        }
        // usaved and uok get the same handling and both count as handled.
        if (command.equals("usaved")) {
            finishAndReset();
            return true;
        } else if (command.equals("uok")) {
            finishAndReset();
            return true;
        } else if (command.equals("uask")) {
            // A rival's challenge, pushed by the server to the users marked present.
            try {
                // A challenge whose usid, u or msg part fails to parse is reported as unhandled
                // instead of throwing.
                onChallengeReceived(data);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Update data and prepare next screen.
     */
    private void finishAndReset() {
        // The board is rebuilt first. pendingMode then takes selectedIndex, which starts at 0, and
        // screen 13 is shown and hidden in the same call.
        applyState();
        engine.pendingUser = null;
        engine.pendingMode = selectedIndex;
        navigator.show(13);
        navigator.hide(13);
    }

    @Override
    public final void onError(Exception ex, String msg) {
        // A NetworkException shows its message as a toast and leaves the screen. Any other error
        // bumps errorCount and appends it to the label; for example, a second failure with msg
        // "timeout" shows "timeout [2]". OnlineChallengeScreen.resetCounterAndStart sets the count
        // back to 0.
        if (ex instanceof NetworkException) {
            // clear the error label and leave
            if (errorLabel != null) {
                errorLabel.clear();
            }
            Toast.show(1, ex.getMessage(), true);
            goBack();
        } else {
            ++errorCount;
            errorLabel.setText(msg + " [" + errorCount + "]");
        }
    }
}
