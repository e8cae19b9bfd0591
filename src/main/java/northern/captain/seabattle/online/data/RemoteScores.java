/*
 * The online hiscore exchange. load turns each local row into JSON and sends them in a "hiscores"
 * request. onReply fills results from the reply of that type, after which RemoteService tells the
 * listener it loaded.
 */
package northern.captain.seabattle.online.data;

import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.online.RemoteService;
import northern.captain.seabattle.scores.HiscoreTable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The online hiscores: load sends the local rows with a "hiscores" request, and the reply of that
 * type brings the results.
 */
public class RemoteScores extends RemoteService {
  private final List<ScoreEntry> results = new ArrayList<>();

  public List<ScoreEntry> getResults() {
    return results;
  }

  public void load(HiscoreTable local) {
    JSONArray rows = new JSONArray();
    // A JSONException from any row means that no request is sent at all.
    try {
      for (ScoreEntry row : local.getRows()) {
        rows.put(row.toJson());
      }
      send(new JSONObject().put("type", "hiscores").put("rows", rows));
    } catch (JSONException e) {
    }
  }

  @Override
  protected boolean onReply(JSONObject reply) {
    if (!"hiscores".equals(reply.optString("type"))) {
      return false;
    }
    // Results are replaced, not appended, and a reply without rows leaves the list empty.
    results.clear();
    JSONArray rows = reply.optJSONArray("rows");
    for (int i = 0; rows != null && i < rows.length(); i++) {
      results.add(ScoreEntry.fromJson(rows.optJSONObject(i)));
    }
    return true;
  }
}
