/*
 * Holds a player's id and coins, read from and written to JSON; modified is a flag kept only in
 * memory.
 */
package northern.captain.seabattle.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A player as the game server knows him: his id and coins. Modified marks local changes the
 * server has not taken yet.
 */
public class User {
    public String id;
    protected int coins;
    protected boolean modified;

    public User(String id) {
        this.id = id;
    }

    public void load(JSONObject json) {
        id = json.optString("id", id);
        // Missing keys keep the current values, so partial JSON changes only the fields it has.
        coins = json.optInt("coins", coins);
    }

    public JSONObject toJson() throws JSONException {
        // modified is not written out, so a reloaded user starts with it false.
        return new JSONObject().put("id", id).put("coins", coins);
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public int getCoins() {
        return coins;
    }
}
