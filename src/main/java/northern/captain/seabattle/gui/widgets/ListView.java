/*
 * A top-anchored table that clears itself and refills one table row per row that its RowRenderer
 * reports.
 */
package northern.captain.seabattle.gui.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * A table listing rows, which its renderer makes, from its top down.
 */
public class ListView extends Table {
  protected RowRenderer renderer;

  public ListView() {
    // Anchors the rows at the top of the table instead of centring them.
    top();
  }

  public void setRenderer(RowRenderer renderer) {
    this.renderer = renderer;
  }

  /** Fills the list anew, a table row per renderer row. */
  public void rebuild() {
    // Clearing first means a rebuild replaces the rows instead of appending to them; the renderer
    // must be set before this runs.
    clear();
    for (int i = 0; i < renderer.getCount(); i++) {
      renderer.addRow(this, i);
      row();
    }
  }
}
