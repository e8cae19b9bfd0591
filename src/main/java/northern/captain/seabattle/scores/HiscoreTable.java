package northern.captain.seabattle.scores;

import java.util.ArrayList;
import java.util.List;
import northern.captain.seabattle.online.data.ScoreEntry;

/**
 * The local hiscore table: its rows, best first.
 */
public class HiscoreTable {
  private final List<ScoreEntry> rows = new ArrayList<>();

  public List<ScoreEntry> getRows() {
    return rows;
  }
}
