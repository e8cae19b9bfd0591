/*
 * Turns ScoreEntry rows into four left-aligned label cells per table row. ListView.rebuild asks
 * getCount and then calls addRow for each index, ending each row itself. The stars flag picks what
 * the last two columns show.
 */
package northern.captain.seabattle.gui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.List;
import northern.captain.seabattle.engine.skin.SkinCache;
import northern.captain.seabattle.field.model.Score;
import northern.captain.seabattle.game.GameEngine;
import northern.captain.seabattle.online.data.ScoreEntry;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;

/**
 * Makes the hiscore rows: place, name, then points and time, or in the star table stars and luck.
 * Each text starts at the left of its column, the columns as wide as their headers (hiscore.xml's
 * title_num, title_score and title_time); the name takes the rest.
 */
public class RowRenderer {
  protected final List<ScoreEntry> rows;
  protected final boolean stars;

  public RowRenderer(List<ScoreEntry> rows, boolean stars) {
    this.rows = rows;
    this.stars = stars;
  }

  public int getCount() {
    return rows.size();
  }

  public void addRow(Table list, int index) {
    ScoreEntry row = rows.get(index);
    // The place is 1-based, so index 0 shows "1"; minimum widths are scaled to the display.
    cell(list, Integer.toString(index + 1)).minWidth(GameEngine.display.scale(24));
    // expandX lets the name take whatever width the three fixed minimum widths leave.
    cell(list, row.name).expandX();
    cell(list, Integer.toString(stars ? row.stars : row.points)).minWidth(GameEngine.display.scale(60));
    // In star mode luck is shown as a plain number; otherwise the seconds go through
    // Score.timeText.
    cell(list, stars ? Integer.toString(row.luck) : Score.timeText(row.seconds)).minWidth(GameEngine.display.scale(60));
  }

  private static Cell cell(Table list, String text) {
    // Every cell holds a new label in the shared skin font, aligned left.
    return list.add(new Label(text, SkinCache.instance.getFont())).left();
  }
}
