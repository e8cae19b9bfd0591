/*
 * Dispatches a server JSON message on its "type" field. "mdf" reloads the stored user named in "u"
 * and saves the store. "northern.captain.seabattle.pro" opens the given uri. "lcban" applies
 * Lockout and queues two follow-up tasks. The first two types return true; every other type,
 * including "lcban", returns false, as does a JSONException.
 */
package northern.captain.update;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.data.User;
import northern.captain.seabattle.data.UserStore;
import northern.captain.seabattle.ui.core.UiContext;
import org.json.JSONException;
import org.json.JSONObject;

public final class ServerMessageHandler {
    public static boolean handleMessage(JSONObject json) {
        try {
            String type = json.getString("type");
            if (type.equals("mdf")) {
                if (json.has("u")) {
                    JSONObject userJson = json.getJSONObject("u");
                    if (userJson != null) {
                        // The temporary user is loaded only to learn its id; the record already in
                        // the store is the one updated.
                        User user = new User("null");
                        user.load(userJson);

                        UserStore game = UserStore.get();
                        User myUser = game.find(user.id);
                        myUser.load(userJson);
                        // The modified flag is cleared after loading and before the store is
                        // saved.
                        myUser.setModified(false);

                        String summary = "User total coins: " + myUser.getCoins();
                        UserStore.get().save(null);
                    }
                }

                return true;
            }

            if (type.equals("northern.captain.seabattle.pro")) {
                if (json.has("uri")) {
                    String uri = json.getString("uri");

                    Game.instance().platform().openUri(uri);
                }

                return true;
            }

            if (type.equals("lcban")) {
                // Order in time: Lockout.apply runs at once, the woow task at about 13.4 s and the
                // refresh at about 23 s.
                UiContext.runLater(new SendWoowTask(), 13402L);
                Lockout.apply();
                UiContext.runLater(new RefreshNetworkTask(), 23032L);


                return false;
            }

            return false;
        } catch (JSONException e) {
            return false;
        }
    }
}
