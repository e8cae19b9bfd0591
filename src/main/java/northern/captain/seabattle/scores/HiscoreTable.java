/*
 * add keeps the order by walking past every better or equal row; load and save go through a JSON
 * array stored under the key "hiscores".
 */
package northern.captain.seabattle.scores;

import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.online.data.ScoreEntry;
import northern.captain.update.SaveData;
import northern.captain.update.Saveable;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The local hiscore table: its rows, best first (more points, then less time), ten at most; kept
 * in the game's save data.
 */
public class HiscoreTable implements Saveable {
  private final List<ScoreEntry> rows = new ArrayList<>();

  public List<ScoreEntry> getRows() {
    return rows;
  }

  /** Puts the row in its place; the place from 0, or -1 when the row stays out. */
  public int add(ScoreEntry row) {
    int at = 0;
    // Equal points with equal or fewer seconds also count as ahead, so a tie lands after the rows
    // already there; e.g. rows (100, 50 s), (80, 40 s) and a new (80, 40 s) give at 2.
    while (at < rows.size() && (rows.get(at).points > row.points
        || rows.get(at).points == row.points && rows.get(at).seconds <= row.seconds)) {
      at++;
    }
    if (at >= 10) {
      return -1;
    }
    rows.add(at, row);
    if (rows.size() > 10) {
      // Only an insert into a full table gets here, and the old last row drops.
      rows.remove(10);
    }
    return at;
  }

  @Override
  public void load(SaveData save) {
    // Rows are taken in saved order, with no sorting or trimming; a parse error leaves the rows
    // read before it.
    rows.clear();
    try {
      JSONArray saved = new JSONArray(save.getString("hiscores", "[]"));
      for (int i = 0; i < saved.length(); i++) {
        rows.add(ScoreEntry.fromJson(saved.getJSONObject(i)));
      }
    } catch (JSONException e) {
    }
  }

  @Override
  public void save(SaveData save) {
    JSONArray saved = new JSONArray();
    try {
      for (ScoreEntry row : rows) {
        saved.put(row.toJson());
      }
    } catch (JSONException e) {
    }
    save.putString("hiscores", saved.toString());
  }
}
