/*
 * Keeps one User object per id in memory, backed by a private SharedPreferences file named "users"
 * that holds one JSON string per id. find loads a user the first time it is asked for, getCurrent
 * makes and stores a random id once, and save writes every cached user back.
 */
package northern.captain.seabattle.data;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import northern.captain.seabattle.androlib.base.app.AppState;
import northern.captain.update.SaveCallback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users known on this device, kept in Android SharedPreferences as JSON under their ids.
 */
public final class UserStore {
    private static final UserStore instance = new UserStore();
    private final Map<String, User> users = new HashMap<>();

    public static UserStore get() {
        return instance;
    }

    /** The stored user of the id; a new one when none is stored. */
    public User find(String id) {
        // Cached users are returned as they are, so all callers asking for one id share one
        // object.
        User user = users.get(id);
        if (user == null) {
            user = new User(id);
            String stored = prefs().getString(id, null);
            if (stored != null) {
                try {
                    user.load(new JSONObject(stored));
                } catch (JSONException e) {
                }
            }
            users.put(id, user);
        }
        return user;
    }

    /** The user playing on this device; his id is made on first use. */
    public User getCurrent() {
        String id = prefs().getString("current", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply stores the id in the background; later reads already see it in memory.
            prefs().edit().putString("current", id).apply();
        }
        return find(id);
    }

    /** Writes every user taken from the store, then tells the callback, if any. */
    public void save(SaveCallback callback) {
        SharedPreferences.Editor editor = prefs().edit();
        // Only users taken through find are written; stored users that were never asked for stay
        // as they are.
        for (User user : users.values()) {
            try {
                editor.putString(user.id, user.toJson().toString());
            } catch (JSONException e) {
            }
        }
        editor.apply();
        // The callback runs as soon as apply returns, while the disk write may still be under way.
        if (callback != null) {
            callback.onSaved();
        }
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Android's private mode; AppState.application must be set before this is
        // called.
        return AppState.application.getSharedPreferences("users", 0);
    }
}
