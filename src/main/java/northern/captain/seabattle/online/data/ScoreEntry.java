/*
 * A hiscore row with public fields, read from and written to JSON under short keys.
 */
package northern.captain.seabattle.online.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A hiscore row: the match type (0 against the computer, others online), the player's name,
 * points and time in seconds, and for the star table his stars and luck.
 */
public class ScoreEntry {
  public int type;
  public String name = "";
  public int points;
  public int seconds;
  public int stars;
  public int luck;

  public static ScoreEntry fromJson(JSONObject o) {
    ScoreEntry e = new ScoreEntry();
    // Keys that are missing read as 0 through optInt.
    e.type = o.optInt("tp");
    e.name = o.optString("name");
    e.points = o.optInt("pt");
    e.seconds = o.optInt("tm");
    e.stars = o.optInt("st");
    e.luck = o.optInt("lk");
    return e;
  }

  public JSONObject toJson() throws JSONException {
    // Uses the same keys fromJson reads, so a row written here is read back with the same numbers.
    return new JSONObject().put("tp", type).put("name", name).put("pt", points).put("tm", seconds)
        .put("st", stars).put("lk", luck);
  }
}
